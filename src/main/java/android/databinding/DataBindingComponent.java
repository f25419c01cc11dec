package android.databinding;

/**
 * The component that the data binding library hands to every binding. All binding adapters of this
 * app are static, so it declares no getters.
 */
public interface DataBindingComponent {
}
