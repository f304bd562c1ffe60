package network;

/**
 * Stand-in for Volley's Response.ErrorListener (com.android.volley): receives a failed request's
 * error on the main thread. Implementers override one of the names the app uses; the queue calls
 * onErrorResponse, which hands on to a, then onError, then onLogoutError.
 */
public interface ErrorListener {
    default void onErrorResponse(NetworkError error) {
        a(error);
    }

    default void a(NetworkError error) {
        onError(error);
    }

    default void onError(NetworkError error) {
        onLogoutError(error);
    }

    default void onLogoutError(NetworkError error) {
    }
}
