package network;

/**
 * Stand-in for Volley's Response.Listener&lt;String&gt; (com.android.volley): receives the reply
 * body on the main thread. Implementers override one of the names the app uses; the queue calls
 * onResponse, which hands on to h, which hands on to logout.
 */
public interface ResponseListener {
    default void onResponse(String response) {
        h(response);
    }

    default void h(String response) {
        logout(response);
    }

    default void logout(String response) {
    }
}
