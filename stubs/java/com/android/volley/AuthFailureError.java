package com.android.volley;

/** Stand-in for Volley's AuthFailureError: the error of a 401 or 403 reply. */
public class AuthFailureError extends VolleyError {
    public AuthFailureError(NetworkResponse response) {
        super(response);
    }
}
