package app.apiclient;

import app.api.ConnectionListener;
import app.notification.ApiClient;
import app.status.StatusEvent;

/** Stand-in for Play services' client-state callbacks (listeners, readiness, progress). */
public interface ClientStateAction {
    void clearListeners();

    boolean isReady();

    ApiClient requireConnected(ApiClient client);

    void onDataChanged(StatusEvent event, ConnectionListener listener, boolean changed);
}
