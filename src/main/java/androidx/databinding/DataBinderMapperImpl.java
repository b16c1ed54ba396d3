package androidx.databinding;

/** Written by the data binding compiler in a Gradle build. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.drarevo.vedroid.DataBinderMapperImpl());
    }
}
