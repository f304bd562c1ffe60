package app.session;

import android.os.Bundle;

import actions.ActionListener;

/**
 * Stand-in for Play services' session callbacks (started, connected, suspended). It is also a JSON
 * reply listener (ActionListener), whose success name updateProfile ProfileUpdater overrides.
 */
public interface SessionListener extends ActionListener {
    void onStarted();

    void onConnected(Bundle bundle);

    void onSuspended(int cause);
}
