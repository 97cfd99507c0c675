/*
 * Stand-in for the data binding runtime (androidx.databinding), which Maven Central does not serve
 * here: the component type the bindings pass around; the app declares no binding adapters, so it
 * has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
