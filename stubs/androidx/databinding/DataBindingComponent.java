// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served on Maven Central).
package androidx.databinding;

/**
 * The component handed to bindings for instance binding adapters; the app declares none, so it is
 * an empty marker.
 */
public interface DataBindingComponent {
}
