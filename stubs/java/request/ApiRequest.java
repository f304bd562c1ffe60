package request;

import com.android.volley.AuthFailureError;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import backend.HttpExchange;
import net.NetworkResponse;
import network.ErrorListener;
import network.NetworkError;
import network.ResponseListener;
import retry.RetryPolicy;

/**
 * Stand-in for Volley's Request/StringRequest (com.android.volley): method (0 GET, 1 POST, 2 PUT,
 * 3 DELETE), URL, headers, form parameters sent as the body, and the listeners that get the reply
 * body as a String or the error. Subclasses give headers and parameters either through g()/h() or
 * through getHeaders()/getParams(); the queue reads getHeaders() (which hands on to g()) and
 * getBody() (the form-encoded getParams(), which hands on to h()).
 */
public class ApiRequest {
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    private final int method;
    private final String url;
    private final ResponseListener listener;
    private final ErrorListener errorListener;
    public RetryPolicy retryPolicy = new RetryPolicy(2500, 1);
    /** Kept for the callers; the stand-in caches no reply. */
    public boolean shouldCache = true;

    public ApiRequest(int method, String url, ResponseListener listener, ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public Map<String, String> g() {
        return new HashMap<>();
    }

    public Map<String, String> h() {
        return null;
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        return g();
    }

    public Map<String, String> getParams() throws AuthFailureError {
        return h();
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
        NetworkError error;
        try {
            Map<String, String> headers = getHeaders();
            byte[] body = getBody();
            RetryPolicy policy = retryPolicy != null ? retryPolicy : new RetryPolicy(2500, 1);
            for (int attempt = 0; ; attempt++) {
                try {
                    HttpURLConnection c = HttpExchange.send(METHODS[method], url, headers, body,
                            body == null ? null : getBodyContentType(), policy.timeoutMs, null);
                    int status = c.getResponseCode();
                    byte[] data = HttpExchange.readBody(c);
                    if (status >= 200 && status <= 299) {
                        String text = new String(data, HttpExchange.charset(c));
                        if (listener != null) {
                            HttpExchange.onMain(() -> listener.onResponse(text));
                        }
                        return;
                    }
                    NetworkResponse response = new NetworkResponse(status, data);
                    error = status == 401 || status == 403 ? new AuthFailureError(response) : new NetworkError(response);
                    break;
                } catch (IOException e) {
                    if (attempt >= policy.maxRetries) {
                        error = new NetworkError(e);
                        break;
                    }
                }
            }
        } catch (NetworkError e) {
            error = e;
        } catch (RuntimeException e) {
            error = new NetworkError(e);
        }
        NetworkError failure = error;
        if (errorListener != null) {
            HttpExchange.onMain(() -> errorListener.onErrorResponse(failure));
        }
    }
}
