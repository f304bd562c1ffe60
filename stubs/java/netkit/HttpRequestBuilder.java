package netkit;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import network.DownloadTask;

/**
 * Stand-in for Fast-Android-Networking's PostRequestBuilder: a POST with headers and form body
 * parameters. method holds the priority (kept for the callers, unused).
 */
public class HttpRequestBuilder {
    public int method;
    public final HashMap<String, String> bodyParameters = new HashMap<>();

    private final String url;
    private final HashMap<String, String> headers = new HashMap<>();

    public HttpRequestBuilder(String url) {
        this.url = url;
    }

    public HttpRequestBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public DownloadTask build() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : bodyParameters.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
            return new DownloadTask("POST", url, headers, sb.toString().getBytes("UTF-8"),
                    "application/x-www-form-urlencoded; charset=UTF-8", null, null);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
