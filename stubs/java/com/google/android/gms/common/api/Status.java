package com.google.android.gms.common.api;

import app.api.Result;

/** Stand-in for Play services' Status: a status code (n, 0 or less is success) and a message. */
public final class Status implements Result {
    public final String message;
    public final int n;

    public Status(String message, int code) {
        this.message = message;
        this.n = code;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + n + ", message=" + message + "}";
    }
}
