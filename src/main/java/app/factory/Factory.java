/*
 * Supplier contract with no argument; it returns an untyped Object, so each caller must know the
 * real type.
 */
package app.factory;

/** Makes an object on demand. */
public interface Factory {
    Object get();
}
