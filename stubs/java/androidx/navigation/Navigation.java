/** Stand-in for AndroidX Navigation's Navigation (androidx.navigation): finds a nav controller. */
package androidx.navigation;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

public final class Navigation {
    private Navigation() {
    }

    /** The controller of the NavHostFragment with this id in the activity. */
    public static NavController findNavController(Activity activity, int viewId) {
        // Finds the fragment by id; AndroidX reads a controller stored on the view.
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(viewId);
        if (host == null) {
            throw new IllegalArgumentException("No NavHostFragment with id " + viewId + " in " + activity);
        }
        return host.getNavController();
    }
}
