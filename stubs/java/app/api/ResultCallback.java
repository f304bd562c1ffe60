package app.api;

import app.status.StatusEvent;

/** Stand-in for a Play services pending-result listener that is told of a cancelled call. */
public interface ResultCallback {
    void onCancelled(StatusEvent event);
}
