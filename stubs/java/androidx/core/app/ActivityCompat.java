/**
 * Stand-in for AndroidX's ActivityCompat (androidx.core.app): requestPermissions (the answer comes
 * back through the activity's onRequestPermissionsResult) and shouldShowRequestPermissionRationale
 * (false for POST_NOTIFICATIONS before API 33, where it is not a runtime permission).
 */
package androidx.core.app;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

public final class ActivityCompat {
    private ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Passes every entry straight to the framework, unlike AndroidX, which throws
        // IllegalArgumentException for a null or empty permission.
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            return false;
        }
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
