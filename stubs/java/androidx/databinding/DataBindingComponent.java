// Replacement of the data-binding runtime (androidx.databinding), written from the app's calls.
package androidx.databinding;

/**
 * Holder of the binding-adapter instances a binding may need. The app's adapters are all static
 * methods, so the app passes none (DataBindingUtil.getDefaultComponent() gives null).
 */
public interface DataBindingComponent {
}
