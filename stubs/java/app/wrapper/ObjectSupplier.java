/** Stand-in for a Supplier/Provider interface merged into an app class: get() gives the value. */
package app.wrapper;

public interface ObjectSupplier {
    Object get();
}
