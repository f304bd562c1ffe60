package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

/** Stand-in for Volley's Volley: newRequestQueue gives a queue for the app. */
public class Volley {
    public static RequestQueue newRequestQueue(Context context) {
        // Context ignored here, unlike Volley.
        return new RequestQueue();
    }
}
