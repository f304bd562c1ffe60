/**
 * Stand-in for AndroidX's ActivityCompat (androidx.core.app), also named permission.PermissionRequester
 * and C.g: requestPermissions, under the names requestPermissions, request and d. The answer comes
 * back through the activity's onRequestPermissionsResult.
 */
package activityutil;

import android.app.Activity;

public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }

    public static void d(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }
}
