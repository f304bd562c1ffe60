package actions;

import org.json.JSONObject;

import network.ErrorResponse;

/**
 * Stand-in for Fast-Android-Networking's JSONObjectRequestListener: the reply parsed as a JSON
 * object, or the error, on the main thread. The request calls onResponse, which hands on to
 * updateProfile (the name a success-only listener overrides).
 */
public interface ActionListener {
    default void onResponse(JSONObject response) {
        updateProfile(response);
    }

    default void updateProfile(JSONObject response) {
    }

    default void onError(ErrorResponse error) {
    }
}
