package network;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

import actions.ActionListener;
import app.network.ProgressListener;
import backend.HttpExchange;
import callbacks.DownloadListener;

/**
 * Stand-in for Fast-Android-Networking's ANRequest: a built request that runs off the main thread.
 * A download (start/setCallback) writes the reply to the folder and file it was built with,
 * reporting progress to progressListener (or downloadProgressListener); other requests
 * (d/enqueue/addOnSuccessListener) send their body, reporting upload progress to s, and hand the
 * reply parsed as a JSON object to the listener. Every callback runs on the main looper.
 */
public class DownloadTask {
    private static final int TIMEOUT_MS = 15000;

    public ProgressListener progressListener;
    public ProgressListener downloadProgressListener;
    public ProgressListener s;

    private final String method;
    private final String url;
    private final Map<String, String> headers;
    private final byte[] body;
    private final String contentType;
    private final String dirPath;
    private final String fileName;

    /** body and contentType are null for none; dirPath and fileName are null unless it downloads. */
    public DownloadTask(String method, String url, Map<String, String> headers, byte[] body, String contentType,
                        String dirPath, String fileName) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.contentType = contentType;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public void start(DownloadListener listener) {
        HttpExchange.WORKERS.execute(() -> download(listener));
    }

    public void setCallback(DownloadListener listener) {
        start(listener);
    }

    public void d(ActionListener listener) {
        HttpExchange.WORKERS.execute(() -> exchange(listener));
    }

    public void enqueue(ActionListener listener) {
        d(listener);
    }

    public void addOnSuccessListener(ActionListener listener) {
        d(listener);
    }

    private void download(DownloadListener listener) {
        ProgressListener progress = progressListener != null ? progressListener : downloadProgressListener;
        File file = new File(dirPath, fileName);
        ErrorResponse error;
        try {
            HttpURLConnection c = HttpExchange.send(method, url, headers, body, contentType, TIMEOUT_MS, null);
            int status = c.getResponseCode();
            if (status >= 200 && status <= 299) {
                long total = c.getContentLengthLong();
                file.getParentFile().mkdirs();
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[64 * 1024];
                    long done = 0;
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        if (progress != null) {
                            long sofar = done;
                            HttpExchange.onMain(() -> progress.onProgress(sofar, total));
                        }
                    }
                }
                HttpExchange.onMain(listener::onDownloadComplete);
                return;
            }
            error = new ErrorResponse(status, new String(HttpExchange.readBody(c), HttpExchange.charset(c)),
                    "responseFromServerError");
        } catch (IOException | RuntimeException e) {
            error = new ErrorResponse(0, null, "connectionError");
        }
        file.delete();
        ErrorResponse failure = error;
        HttpExchange.onMain(() -> listener.onDownloadError(failure));
    }

    private void exchange(ActionListener listener) {
        ProgressListener upload = s;
        ErrorResponse error;
        try {
            HttpURLConnection c = HttpExchange.send(method, url, headers, body, contentType, TIMEOUT_MS,
                    upload == null ? null : (done, total) -> HttpExchange.onMain(() -> upload.onProgress(done, total)));
            int status = c.getResponseCode();
            String text = new String(HttpExchange.readBody(c), HttpExchange.charset(c));
            if (status >= 200 && status <= 299) {
                try {
                    JSONObject json = new JSONObject(text);
                    HttpExchange.onMain(() -> listener.onResponse(json));
                    return;
                } catch (JSONException e) {
                    error = new ErrorResponse(status, text, "parseError");
                }
            } else {
                error = new ErrorResponse(status, text, "responseFromServerError");
            }
        } catch (IOException | RuntimeException e) {
            error = new ErrorResponse(0, null, "connectionError");
        }
        ErrorResponse failure = error;
        HttpExchange.onMain(() -> listener.onError(failure));
    }
}
