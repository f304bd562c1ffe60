package app.api;

import com.google.android.gms.common.ConnectionResult;

/** Stand-in for a Play services pending-result listener that is told of a cancelled call. */
public interface ResultCallback {
    void onCancelled(ConnectionResult event);
}
