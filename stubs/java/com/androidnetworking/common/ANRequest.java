package com.androidnetworking.common;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.androidnetworking.model.MultipartFileBody;
import com.androidnetworking.model.MultipartStringBody;

import backend.HttpExchange;

/**
 * Stand-in for Fast-Android-Networking's ANRequest and its builders: a built request that runs off
 * the main thread. A download (startDownload) writes the reply to the folder and file it was built
 * with, reporting progress to the download progress listener; other requests (getAsJSONObject)
 * send their body, reporting progress to the upload progress listener, and hand the reply parsed
 * as a JSON object to the listener. Every callback runs on the main looper.
 */
public class ANRequest {
    private static final int TIMEOUT_MS = 15000;

    private DownloadProgressListener downloadProgressListener;
    private UploadProgressListener uploadProgressListener;

    private final String method;
    private final String url;
    private final Map<String, String> headers;
    private final byte[] body;
    private final String contentType;
    private final String dirPath;
    private final String fileName;

    /** body and contentType are null for none; dirPath and fileName are null unless it downloads. */
    public ANRequest(String method, String url, Map<String, String> headers, byte[] body, String contentType,
                        String dirPath, String fileName) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.contentType = contentType;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        this.downloadProgressListener = listener;
        return this;
    }

    public ANRequest setUploadProgressListener(UploadProgressListener listener) {
        this.uploadProgressListener = listener;
        return this;
    }

    public void startDownload(DownloadListener listener) {
        HttpExchange.WORKERS.execute(() -> download(listener));
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        HttpExchange.WORKERS.execute(() -> exchange(listener));
    }

    private void download(DownloadListener listener) {
        DownloadProgressListener progress = downloadProgressListener;
        File file = new File(dirPath, fileName);
        ANError error;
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
            error = new ANError(status, new String(HttpExchange.readBody(c), HttpExchange.charset(c)),
                    "responseFromServerError");
        } catch (IOException | RuntimeException e) {
            error = new ANError(0, null, "connectionError");
        }
        file.delete();
        ANError failure = error;
        HttpExchange.onMain(() -> listener.onDownloadError(failure));
    }

    private void exchange(JSONObjectRequestListener listener) {
        UploadProgressListener upload = uploadProgressListener;
        ANError error;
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
                    error = new ANError(status, text, "parseError");
                }
            } else {
                error = new ANError(status, text, "responseFromServerError");
            }
        } catch (IOException | RuntimeException e) {
            error = new ANError(0, null, "connectionError");
        }
        ANError failure = error;
        HttpExchange.onMain(() -> listener.onError(failure));
    }

    /**
     * Fast-Android-Networking's PostRequestBuilder: a POST with headers and form body parameters.
     * priority is kept for the callers, unused.
     */
    public static class PostRequestBuilder {
        public int priority;
        public final HashMap<String, String> bodyParameters = new HashMap<>();

        private final String url;
        private final HashMap<String, String> headers = new HashMap<>();

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addHeaders(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public ANRequest build() {
            StringBuilder sb = new StringBuilder();
            try {
                for (Map.Entry<String, String> e : bodyParameters.entrySet()) {
                    if (sb.length() > 0) {
                        sb.append('&');
                    }
                    sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                }
                return new ANRequest("POST", url, headers, sb.toString().getBytes("UTF-8"),
                        "application/x-www-form-urlencoded; charset=UTF-8", null, null);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Fast-Android-Networking's DownloadBuilder: a GET of url saved as dirPath/fileName. tag and
     * priority are kept for the callers; the stand-in runs every download at once.
     */
    public static class DownloadBuilder {
        public String tag;
        public int priority;

        private final String url;
        private final String dirPath;
        private final String fileName;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public ANRequest build() {
            return new ANRequest("GET", url, null, null, null, dirPath, fileName);
        }
    }

    /**
     * Fast-Android-Networking's MultiPartBuilder: a POST of multipart/form-data with the text fields
     * of multipartParameters and the file parts of multipartFiles. priority and tag are kept for
     * the callers, unused.
     */
    public static class MultiPartBuilder {
        public final HashMap<String, MultipartStringBody> multipartParameters = new HashMap<>();
        public final HashMap<String, List<MultipartFileBody>> multipartFiles = new HashMap<>();
        public int priority;
        public String tag;

        private final String url;
        private final HashMap<String, String> headers = new HashMap<>();

        public MultiPartBuilder(String url) {
            this.url = url;
        }

        public MultiPartBuilder addHeaders(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public ANRequest build() {
            String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                for (Map.Entry<String, MultipartStringBody> field : multipartParameters.entrySet()) {
                    write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
                            + "\"\r\nContent-Type: text/plain; charset=utf-8\r\n\r\n" + field.getValue().value + "\r\n");
                }
                for (Map.Entry<String, List<MultipartFileBody>> files : multipartFiles.entrySet()) {
                    for (MultipartFileBody part : files.getValue()) {
                        String name = part.file.getName();
                        String type = URLConnection.guessContentTypeFromName(name);
                        write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + files.getKey()
                                + "\"; filename=\"" + name + "\"\r\nContent-Type: "
                                + (type != null ? type : "application/octet-stream") + "\r\n\r\n");
                        // Files are read whole while build() runs, so a missing or unreadable file
                        // throws UncheckedIOException from build() here; the library reads them
                        // only while sending and reports that failure to onError.
                        out.write(Files.readAllBytes(part.file.toPath()));
                        write(out, "\r\n");
                    }
                }
                write(out, "--" + boundary + "--\r\n");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return new ANRequest("POST", url, headers, out.toByteArray(),
                    "multipart/form-data; boundary=" + boundary, null, null);
        }

        private static void write(ByteArrayOutputStream out, String text) {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            out.write(bytes, 0, bytes.length);
        }
    }
}
