package com.android.volley;

import com.android.volley.toolbox.StringRequest;

import backend.HttpExchange;

/** Stand-in for Volley's RequestQueue: each added request runs off the main thread and delivers its result on the main looper. */
public class RequestQueue {
    public StringRequest add(StringRequest request) {
        // Requests run at once with no start() call, cache or dispatch order, unlike Volley's
        // queue, which dispatches only after start().
        HttpExchange.WORKERS.execute(request::perform);
        return request;
    }
}
