package api;

import com.google.android.gms.common.api.Api;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import app.api.ConnectionCallbacks;
import app.apiclient.ApiClientImpl;
import app.network.FailureListener;
import app.notification.ApiClient;
import internal.ActivityHolder;

/**
 * Stand-in for Play services' GoogleApiClient.Builder: collects the APIs and listeners, and
 * build() makes the client. An auto-managed client (lifecycleActivity set) connects at once.
 */
public final class ClientBuilder {
    public final ContextWrapper context;
    public final ArrayList<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
    public final Set<Api> apis = new LinkedHashSet<>();
    public int clientId = -1;
    public FailureListener failedListener;
    public ActivityHolder lifecycleActivity;

    public ClientBuilder(Context context) {
        this.context = context instanceof ContextWrapper ? (ContextWrapper) context : new ContextWrapper(context);
    }

    public ClientBuilder addApi(Api api) {
        apis.add(api);
        return this;
    }

    /**
     * Play services' build() throws when no API was added; this one doesn't, and neither apis nor
     * clientId reaches the client.
     */
    public ApiClient build() {
        ApiClientImpl client = new ApiClientImpl(context, connectionCallbacks, failedListener);
        if (lifecycleActivity != null) {
            client.connect();
        }
        return client;
    }
}
