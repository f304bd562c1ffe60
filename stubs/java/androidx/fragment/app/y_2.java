/**
 * Stand-in for an AndroidX fragment host object (obfuscated y_2) that holds its fragment manager
 * in p.
 */
package androidx.fragment.app;

public class y_2 {
    public final FragmentManager p;

    public y_2(FragmentManager p) {
        this.p = p;
    }
}
