package app.network;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Play services' OnConnectionFailedListener. Implementers override one of the two
 * names; each hands on to the other.
 */
public interface FailureListener {
    default void onConnectionFailed(ConnectionResult result) {
        onFailure(result);
    }

    default void onFailure(ConnectionResult result) {
        onConnectionFailed(result);
    }
}
