/*
 * Handles a dialog button click for the notification permission prompt. Mode 0 asks the system for
 * POST_NOTIFICATIONS with request code 1001. Any other mode shows a short toast saying the
 * permission can be turned on later in settings. The which argument is not read, so mode alone
 * decides the action.
 */
package app.telvoza.ui;

import android.content.DialogInterface;
import android.widget.Toast;

public final class NotificationPermissionListener implements DialogInterface.OnClickListener {

    public final com.pelsatec.amoozeshmelli.Activity.MainActivity activity;

    public final int mode;

    public NotificationPermissionListener(com.pelsatec.amoozeshmelli.Activity.MainActivity activity,
                                            int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                String[] permissions = new String[]{"android.permission.POST_NOTIFICATIONS"};
                androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, 1001);
                return;
            default:
                String text = "می\u200cتوانید این اجازه را بعداً از تنظیمات فعال کنید";
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }
}
