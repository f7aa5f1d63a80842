package android.databinding;

/**
 * The app's binding component, which the data-binding compiler generates per app. No binding
 * adapter of the app needs an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
