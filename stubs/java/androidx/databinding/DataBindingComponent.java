// Stand-in for the unserved androidx data-binding runtime (androidx.databinding:databinding-runtime):
// the marker type for binding-adapter components passed through the generated bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
