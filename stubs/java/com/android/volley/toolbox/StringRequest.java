package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import backend.HttpExchange;

/**
 * Stand-in for Volley's StringRequest (with the members of its Request base): method (0 GET, 1 POST,
 * 2 PUT, 3 DELETE), URL, headers, form parameters sent as the body, and the listeners that get the
 * reply body as a String or the error. Subclasses give headers and parameters through
 * getHeaders()/getParams(); the queue reads getHeaders() and getBody() (the form-encoded getParams()).
 */
public class StringRequest {
    /**
     * Only Volley's methods 0 to 3 are here; -1 or HEAD, OPTIONS, TRACE and PATCH (4 to 7) index
     * out of range, which perform() catches and reports as a VolleyError.
     */
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    private final int method;
    private final String url;
    private final Response.Listener<String> listener;
    private final Response.ErrorListener errorListener;
    private DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(2500, 1);
    /** Kept for the callers; the stand-in caches no reply. */
    private boolean shouldCache = true;

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public StringRequest setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public StringRequest setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
        return this;
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        return new HashMap<>();
    }

    public Map<String, String> getParams() throws AuthFailureError {
        return null;
    }

    /** The raw body: the form-encoded parameters, or null when there are none. */
    public byte[] getBody() throws AuthFailureError {
        Map<String, String> params = getParams();
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() == null || e.getValue() == null) {
                    throw new IllegalArgumentException("getParams() holds a null key or value: " + e.getKey());
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            return sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /**
     * Runs the exchange (the queue calls this on a worker thread): sends the request again while
     * no answer comes and retries remain, then posts the reply body to the listener, or the error
     * (with the HTTP status and body of a failing reply) to the error listener, on the main looper.
     */
    public final void perform() {
        VolleyError error;
        try {
            Map<String, String> headers = getHeaders();
            byte[] body = getBody();
            DefaultRetryPolicy policy = retryPolicy != null ? retryPolicy : new DefaultRetryPolicy(2500, 1);
            for (int attempt = 0; ; attempt++) {
                try {
                    HttpURLConnection c = HttpExchange.send(METHODS[method], url, headers, body,
                            body == null ? null : getBodyContentType(), policy.timeoutMs, null);
                    int status = c.getResponseCode();
                    byte[] data = HttpExchange.readBody(c);
                    if (status >= 200 && status <= 299) {
                        // A reply whose Content-Type names no charset is read as UTF-8 here, while
                        // Volley's StringRequest reads it as ISO-8859-1.
                        String text = new String(data, HttpExchange.charset(c));
                        if (listener != null) {
                            HttpExchange.onMain(() -> listener.onResponse(text));
                        }
                        return;
                    }
                    NetworkResponse response = new NetworkResponse(status, data);
                    // Every other failing status gives a plain VolleyError, where Volley gives
                    // ClientError for 4xx and ServerError for 5xx replies.
                    error = status == 401 || status == 403 ? new AuthFailureError(response) : new VolleyError(response);
                    break;
                } catch (IOException e) {
                    // Any IOException is retried, not only a timeout, and always with the same
                    // timeout; with the default policy (1 retry) a request goes out at most twice,
                    // and the final failure is a plain VolleyError, not Volley's TimeoutError or
                    // NoConnectionError.
                    if (attempt >= policy.maxRetries) {
                        error = new VolleyError(e);
                        break;
                    }
                }
            }
        } catch (VolleyError e) {
            error = e;
        } catch (RuntimeException e) {
            error = new VolleyError(e);
        }
        VolleyError failure = error;
        if (errorListener != null) {
            HttpExchange.onMain(() -> errorListener.onErrorResponse(failure));
        }
    }
}
