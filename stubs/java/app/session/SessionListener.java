package app.session;

import android.os.Bundle;

import com.androidnetworking.interfaces.JSONObjectRequestListener;

/**
 * Stand-in for Play services' session callbacks (started, connected, suspended). It is also a JSON
 * reply listener (JSONObjectRequestListener), whose onResponse ProfileUpdater overrides.
 */
public interface SessionListener extends JSONObjectRequestListener {
    void onStarted();

    void onConnected(Bundle bundle);

    void onSuspended(int cause);
}
