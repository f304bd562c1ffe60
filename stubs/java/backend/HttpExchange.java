package backend;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in support, not part of the app: one HTTP exchange over HttpURLConnection, shared by the
 * Volley-style request queue and the Fast-Android-Networking-style uploads and downloads. Work runs
 * on daemon worker threads; results go back through the main looper.
 */
public final class HttpExchange {
    /** Worker threads for every request, upload and download. */
    public static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "http-stand-in");
        t.setDaemon(true);
        return t;
    });

    /** Receives the bytes sent or received so far and the total (-1 when unknown). */
    public interface Progress {
        void update(long done, long total);
    }

    private HttpExchange() {
    }

    public static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * Opens the rewritten URL, sends the method, headers and body (when not null), reporting the
     * bytes written to upload, and returns the connection with its reply pending.
     */
    public static HttpURLConnection send(String method, String url, Map<String, String> headers, byte[] body,
                                         String contentType, int timeoutMs, Progress upload) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendUrl.rewrite(url)).openConnection();
        c.setRequestMethod(method);
        c.setConnectTimeout(timeoutMs);
        c.setReadTimeout(timeoutMs);
        c.setUseCaches(false);
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                c.setRequestProperty(h.getKey(), h.getValue());
            }
        }
        if (body != null) {
            if (contentType != null) {
                c.setRequestProperty("Content-Type", contentType);
            }
            c.setDoOutput(true);
            // Fixed-length mode sends a Content-Length of body.length and streams the writes
            // instead of buffering the whole body first.
            c.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = c.getOutputStream()) {
                int step = 16 * 1024;
                // Writing in 16 KiB steps makes upload progress fire after each step; a 40000-byte
                // body reports 16384, 32768, then 40000 of 40000.
                for (int off = 0; off < body.length; off += step) {
                    int n = Math.min(step, body.length - off);
                    out.write(body, off, n);
                    if (upload != null) {
                        upload.update(off + n, body.length);
                    }
                }
            }
        }
        return c;
    }

    /** The reply body (the error body for a failing status), empty when there is none. */
    public static byte[] readBody(HttpURLConnection c) throws IOException {
        // getResponseCode waits for the reply; for statuses 400 and up the error stream is read,
        // and when it is null the body comes back empty.
        InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream s = in) {
                byte[] buf = new byte[8192];
                for (int n; (n = s.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
        }
        return out.toByteArray();
    }

    /** The charset the reply names in its Content-Type, UTF-8 when it names none. */
    public static Charset charset(HttpURLConnection c) {
        String type = c.getContentType();
        if (type != null) {
            for (String part : type.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    try {
                        // A quoted charset name is unquoted first; an unknown or malformed name
                        // stops the search, so the reply falls back to UTF-8.
                        return Charset.forName(part.substring(8).replace("\"", ""));
                    } catch (RuntimeException ignored) {
                        break;
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }
}
