/*
 * Builds a JSON description of the device from Build and from the host's model and device fields.
 * It then posts the result to the host's handler, so callback.onFinished runs on that handler's
 * thread, not on the thread that ran this task.
 */
package device;

import android.os.Build;

import deviceinfo.DeviceCheckHost;

import dispatch.DeviceCheckCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes the device of a DeviceCheckHost and hands the description to the callback on the host's
 * (main) handler. Login runs it on its own thread.
 */
public final class DeviceInfoTask implements Runnable {

    public final DeviceCheckHost host;
    public final DeviceCheckCallback callback;

    public DeviceInfoTask(DeviceCheckHost host, DeviceCheckCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void run() {
        final JSONObject info = new JSONObject();
        try {
            info.put("manufacturer", Build.MANUFACTURER);
            // The manufacturer and model are joined with a space, so manufacturer "M" and model
            // "X1" give "M X1". A null model gives "M null".
            info.put("marketName", Build.MANUFACTURER + " " + host.model);
            info.put("model", host.model);
            info.put("codename", host.device);
            info.put("os", "Android " + Build.VERSION.RELEASE);
            info.put("sdk", Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The handler was built on the main looper, so the callback always runs on the main
        // thread.
        host.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFinished(info);
            }
        });
    }
}
