/**
 * Stand-in for AndroidX ActivityCompat's shouldShowRequestPermissionRationale (its pre-31 branch):
 * whether the activity should explain why it asks for the permission.
 */
package permission;

import android.app.Activity;

public final class RationaleCheckLegacy {
    private RationaleCheckLegacy() {
    }

    public static boolean shouldShow(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
