/*
 * Holds a platform Notification.Builder created on the given service.
 */
package tracking;

import android.app.Notification;
import android.app.Service;

/** Builds the notification a foreground service shows while it works. */
public final class NotificationBuilder {

    public final Notification.Builder builder;

    public NotificationBuilder(Service service) {
        this.builder = new Notification.Builder(service);
    }
}
