package app.http;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import com.androidnetworking.common.ANRequest;

/**
 * Stand-in for a Fast-Android-Networking-style request builder with public fields: url, method (the
 * verb: 0 GET, 1 POST, 2 PUT, 3 DELETE), headers and jsonBody (sent as application/json). priority
 * is kept for the caller, unused; so are params, files, extras and cookies, which the caller leaves
 * empty, and which are not sent.
 */
public class RequestBuilder {
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    public String url;
    public int priority;
    public int method;
    public String jsonBody;
    public HashMap<String, String> headers = new HashMap<>();
    public HashMap<String, String> params;
    public HashMap<String, File> files;
    public HashMap<String, String> extras;
    public HashMap<String, String> cookies;

    public RequestBuilder addHeaders(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public ANRequest build() {
        byte[] body = jsonBody == null ? null : jsonBody.getBytes(StandardCharsets.UTF_8);
        return new ANRequest(METHODS[method], url, headers, body,
                body == null ? null : "application/json; charset=utf-8", null, null);
    }
}
