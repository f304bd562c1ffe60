package com.android.volley;

/** Stand-in for Volley's NetworkResponse: the HTTP status and body of a reply. */
public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;

    public NetworkResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}
