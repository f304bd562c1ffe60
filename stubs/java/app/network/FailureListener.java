package app.network;

import app.status.StatusEvent;

/**
 * Stand-in for Play services' OnConnectionFailedListener. Implementers override one of the two
 * names; each hands on to the other.
 */
public interface FailureListener {
    default void onConnectionFailed(StatusEvent result) {
        onFailure(result);
    }

    default void onFailure(StatusEvent result) {
        onConnectionFailed(result);
    }
}
