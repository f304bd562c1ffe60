package app.apiclient;

import l2.a_2;

/** Stand-in for Play services' per-API client holder: n is the client; g() drops it. */
public final class H_2 {
    public a_2 n;

    public H_2(a_2 client) {
        this.n = client;
    }

    public void g() {
        a_2 client = n;
        n = null;
        if (client != null) {
            client.k("client holder released");
        }
    }
}
