package app.apiclient;

import app.api.ConnectionListener;
import app.notification.ApiClient;
import com.google.android.gms.common.ConnectionResult;

/** Stand-in for Play services' client-state callbacks (listeners, readiness, progress). */
public interface ClientStateAction {
    void clearListeners();

    boolean isReady();

    ApiClient requireConnected(ApiClient client);

    void onDataChanged(ConnectionResult event, ConnectionListener listener, boolean changed);
}
