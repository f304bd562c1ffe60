/*
 * Completion callback of a push-token task: on success it writes the token string to the shared
 * MainActivity preferences, and on failure it only logs an error line tagged with code.
 */
package callbacks;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.OnCompleteListener;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;

/**
 * Receives the push token that MainActivity asks for when it starts (17) and when it sets up its
 * screen (18), and stores it where requests read the "Firebase" header from.
 */
public final class PushTokenListener implements OnCompleteListener<String> {

    /**
     * Only read in the failure log line, to tell the two callers apart.
     */
    public final int code;

    public PushTokenListener(int code) {
        this.code = code;
    }

    /** A failed task leaves the stored token as it was. */
    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.e("fcm_token_er", code + "-" + task.getException());
            return;
        }
        SharedPreferences.Editor editor = MainActivity.prefs.edit();
        editor.putString("hhfy328wgfhg94ywfxcywy3twff83gdgwuifg", task.getResult());
        // commit writes synchronously, so the token is stored before onComplete returns.
        editor.commit();
    }
}
