/** Stand-in for a library supplier interface merged into an app class: get() gives the value. */
package fragments;

public interface FragmentSupplier {
    Object get();
}
