package network;

import net.NetworkResponse;

/**
 * Stand-in for Volley's VolleyError (com.android.volley): a failed request. networkResponse holds
 * the HTTP status and body of a failing reply and is null when no answer came.
 */
public class NetworkError extends Exception {
    public final NetworkResponse networkResponse;

    public NetworkError(NetworkResponse response) {
        this.networkResponse = response;
    }

    public NetworkError(Throwable cause) {
        super(cause);
        this.networkResponse = null;
    }
}
