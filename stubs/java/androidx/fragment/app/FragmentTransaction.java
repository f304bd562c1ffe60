/**
 * Stand-in for AndroidX's FragmentTransaction (androidx.fragment.app): one fragment transaction,
 * carried out by a framework android.app.FragmentTransaction.
 */
package androidx.fragment.app;

public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(FragmentManager manager) {
        transaction = manager.manager.beginTransaction();
    }

    /** Replaces the fragments in the container with this one (no tag). */
    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment, null);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
