package com.android.volley;

/**
 * Stand-in for Volley's VolleyError: a failed request. networkResponse holds the HTTP status and
 * body of a failing reply and is null when no answer came.
 */
public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;

    public VolleyError(NetworkResponse response) {
        this.networkResponse = response;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        this.networkResponse = null;
    }
}
