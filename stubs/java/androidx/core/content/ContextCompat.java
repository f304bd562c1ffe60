/**
 * Stand-in for AndroidX's ContextCompat (androidx.core.content): checkSelfPermission, getDrawable
 * and registerReceiver (register).
 */
package androidx.core.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class ContextCompat {
    /** The permission Play services holds when it broadcasts a retrieved SMS. */
    static final String SMS_SENDER_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";

    private ContextCompat() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        // POST_NOTIFICATIONS below API 33 goes to checkPermission like any other permission here,
        // unlike AndroidX, which answers from whether notifications are enabled.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    /**
     * Registers the SMS-retriever receiver: exported, because Play services sends the broadcast,
     * and only for senders that hold Play services' SMS send permission.
     */
    public static Intent register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, SMS_SENDER_PERMISSION, null, Context.RECEIVER_EXPORTED);
        }
        return context.registerReceiver(receiver, filter, SMS_SENDER_PERMISSION, null);
    }
}
