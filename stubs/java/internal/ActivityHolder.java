package internal;

import android.app.Activity;

/** Stand-in for Play services' LifecycleActivity: the activity an auto-managed client belongs to. */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
