/**
 * Stand-in for AndroidX's FragmentManager (androidx.fragment.app): wraps the framework's
 * android.app.FragmentManager of an activity.
 */
package androidx.fragment.app;

public class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** The fragment in the container (or declared) with this id, after pending transactions ran. */
    public Fragment findFragmentById(int id) {
        // Runs pending transactions first; AndroidX's findFragmentById does not.
        manager.executePendingTransactions();
        return (Fragment) manager.findFragmentById(id);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Runs the pending transactions now. */
    public boolean executePendingTransactions() {
        return manager.executePendingTransactions();
    }
}
