/*
 * Carries the device codename and model for the device check, and a handler bound to the main
 * looper on which DeviceInfoTask delivers its result.
 */
package deviceinfo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * What Login's device check describes: the device codename and model (filled from Build when both
 * are unset), with the handler on which the result is delivered.
 */
public final class DeviceCheckHost {

    public final Context context;
    public final Handler handler;
    /**
     * These are not set by the constructor; the caller fills them before DeviceInfoTask reads
     * them.
     */
    public String device;
    public String model;

    public DeviceCheckHost(Context context) {
        this.context = context;
        // The main looper is used whichever thread builds the host.
        this.handler = new Handler(Looper.getMainLooper());
    }
}
