/*
 * Wraps a NotificationBuilder for a service and checks that a builder exists before foreground
 * use.
 */
package tracking;

import android.app.Service;

/** Gives a service the notification builder it runs in the foreground with. */
public final class ForegroundHelper {

    public final NotificationBuilder builder;

    private ForegroundHelper(Service service) {
        this.builder = new NotificationBuilder(service);
    }

    /** The two further arguments (channel and title) are optional and may be null. */
    public static ForegroundHelper getInstance(Service service, Object channel, Object title) {
        // A new helper is built on each call, and channel and title are not read.
        return new ForegroundHelper(service);
    }

    public static void verify(NotificationBuilder builder) {
        // A null builder stops the caller with an IllegalStateException instead of letting it go
        // on.
        if (builder == null) {
            throw new IllegalStateException("No notification builder for the foreground service");
        }
    }
}
