package app.http;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import com.androidnetworking.common.ANRequest;

/**
 * Stand-in for a Fast-Android-Networking-style request builder with public fields: url, type (the
 * verb: 0 GET, 1 POST, 2 PUT, 3 DELETE), headers and jsonBody (sent as application/json). method
 * holds the priority; params, files, extras and cookies are kept for the caller, which leaves
 * them empty, and are not sent.
 */
public class RequestBuilder {
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    public String url;
    public int method;
    public int type;
    public String jsonBody;
    public HashMap<String, String> headers = new HashMap<>();
    public HashMap<String, String> params;
    public HashMap<String, File> files;
    public HashMap<String, String> extras;
    public HashMap<String, String> cookies;

    public RequestBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public ANRequest build() {
        byte[] body = jsonBody == null ? null : jsonBody.getBytes(StandardCharsets.UTF_8);
        return new ANRequest(METHODS[type], url, headers, body,
                body == null ? null : "application/json; charset=utf-8", null, null);
    }
}
