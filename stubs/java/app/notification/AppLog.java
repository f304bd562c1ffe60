package app.notification;

import app.logging.NotificationData;

/** Stand-in for Play services' sign-in logger holder (log). */
public final class AppLog {
    public static final NotificationData log = new NotificationData("Auth", "GoogleSignInCommon");

    private AppLog() {
    }
}
