package net;

/** Stand-in for Volley's NetworkResponse (com.android.volley): the HTTP status and body of a reply. */
public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;

    public NetworkResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}
