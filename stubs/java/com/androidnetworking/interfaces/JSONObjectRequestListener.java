package com.androidnetworking.interfaces;

import org.json.JSONObject;

import com.androidnetworking.error.ANError;

/**
 * Stand-in for Fast-Android-Networking's JSONObjectRequestListener: the reply parsed as a JSON
 * object, or the error, on the main thread. A success-only listener leaves onError out.
 */
public interface JSONObjectRequestListener {
    /**
     * Defaults here; the library's methods are abstract.
     */
    default void onResponse(JSONObject response) {
    }

    default void onError(ANError error) {
    }
}
