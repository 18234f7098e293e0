package androidx.databinding;

/**
 * The application's binding component, which the data-binding runtime and every generated binding
 * name. The app's binding adapters are all static, so it has no getters.
 */
public interface DataBindingComponent {
}
