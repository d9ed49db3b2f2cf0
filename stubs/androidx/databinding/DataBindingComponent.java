/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served):
 * the component type that generated bindings pass along. No members are called on it.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
