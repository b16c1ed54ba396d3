package androidx.databinding;

/** Written by the data binding compiler in a Gradle build: the app binds no adapters, so it stays empty. */
public interface DataBindingComponent {
}
