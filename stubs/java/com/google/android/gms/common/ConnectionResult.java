package com.google.android.gms.common;

/** Stand-in for Play services' ConnectionResult: why a connection failed (0 is success). */
public final class ConnectionResult {
    public final int code;

    public ConnectionResult(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + code + "}";
    }
}
