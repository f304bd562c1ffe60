package com.android.volley;

/** Stand-in for Volley's Response: the listeners that get a request's reply or its error on the main thread. */
public class Response<T> {
    /** Receives the reply body. */
    public interface Listener<T> {
        void onResponse(T response);
    }

    /** Receives a failed request's error. */
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
