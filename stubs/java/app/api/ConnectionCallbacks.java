package app.api;

import android.os.Bundle;

/** Stand-in for Play services' GoogleApiClient.ConnectionCallbacks. */
public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
