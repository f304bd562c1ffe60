package com.android.volley;

import net.NetworkResponse;
import network.NetworkError;

/** Stand-in for Volley's AuthFailureError: the error of a 401 or 403 reply. */
public class AuthFailureError extends NetworkError {
    public AuthFailureError(NetworkResponse response) {
        super(response);
    }
}
