package app.apiclient;

import com.google.android.gms.common.api.Api;

/** Stand-in for Play services' per-API client holder: n is the client; g() drops it. */
public final class H_2 {
    public Api.Client n;

    public H_2(Api.Client client) {
        this.n = client;
    }

    public void g() {
        Api.Client client = n;
        n = null;
        if (client != null) {
            client.disconnect("client holder released");
        }
    }
}
