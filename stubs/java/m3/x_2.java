/**
 * Stand-in for a Material text-field listener interface (com.google.android.material.textfield,
 * obfuscated m3.x_2) that the app's ActionHandler implements; the app never calls it through
 * this type.
 */
package m3;

public interface x_2 {
}
