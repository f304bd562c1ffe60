/*
 * Passes a successful connection on to ApiClientImpl.finishConnect. On onConnected it reads the
 * ResultCallbacks held in the shared AtomicReference and hands it over with the ResultHolder and
 * true; suspension is ignored.
 */
package app.apiclient;

import android.os.Bundle;

import app.api.ConnectionCallbacks;
import app.api.ResultCallbacks;
import checks.Preconditions;

import java.util.concurrent.atomic.AtomicReference;

public final class ConnectedCallback implements ConnectionCallbacks {

    public final ApiClientImpl owner;
    public final AtomicReference clientRef;
    public final ResultHolder resultHolder;

    public ConnectedCallback(
            ApiClientImpl owner,
            AtomicReference clientRef,
            ResultHolder resultHolder) {
        this.owner = owner;
        this.clientRef = clientRef;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onConnectionSuspended(int reason) {}

    @Override
    public final void onConnected(Bundle bundle) {
        ResultCallbacks callbacks = (ResultCallbacks) clientRef.get();
        // The reference must be filled before the connection completes, so an empty one fails here
        // rather than inside finishConnect.
        Preconditions.checkNotNull(callbacks);
        owner.finishConnect(callbacks, resultHolder, true);
    }
}
