package androidx.databinding;

/**
 * The component DataBindingUtil hands to the bindings. The app's layouts use no binding adapters
 * that need one, so it declares no getters.
 */
public interface DataBindingComponent {
}
