/*
 * Stores the device description from DeviceInfoTask in Login's shared preferences as a JSON
 * string. Each new result replaces the one before.
 */
package dispatch;

import android.content.SharedPreferences;

import com.pelsatec.amoozeshmelli.Activity.Login;

import org.json.JSONObject;

/**
 * Device description ready on Login (code 22): stored as the Device_info that the login and
 * code-check requests send.
 */
public final class DeviceCheckCallback {

    public final int code;
    public final Login login;

    public DeviceCheckCallback(int code, Login login) {
        this.code = code;
        this.login = login;
    }

    /**
     * This runs on the main thread, because DeviceInfoTask posts it through the main-looper
     * handler.
     */
    public void onFinished(JSONObject info) {
        SharedPreferences.Editor editor = login.sharedPreferences.edit();
        editor.putString("vvxfw25dsaeqs41wq3w14wde7t896jujhnjhfg", info.toString());
        // commit writes synchronously on the calling thread, and its boolean result is not
        // checked.
        editor.commit();
    }
}
