package androidx.databinding;

/** Written by the data binding compiler in a Gradle build. */
public interface DataBindingComponent {
}
