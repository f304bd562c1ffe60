/**
 * Stand-in for AndroidX ActivityCompat's shouldShowRequestPermissionRationale (its Api31 branch):
 * whether the activity should explain why it asks for the permission.
 */
package permission;

import android.app.Activity;

public final class RationaleCheckApi31 {
    private RationaleCheckApi31() {
    }

    public static boolean shouldShow(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
