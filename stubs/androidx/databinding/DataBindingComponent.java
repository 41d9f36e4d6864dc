/*
 * Replacement for the data binding runtime's DataBindingComponent (androidx.databinding): the
 * holder of binding adapter instances handed to the bindings. The app's bindings use only static
 * adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
