/* Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, not served
 * by any registry): the component handed to the generated bindings. The app sets none and names no
 * component adapters, so it has no members. */
package androidx.databinding;

public interface DataBindingComponent {
}
