package U0;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import a1.a_2;
import network.DownloadTask;

/**
 * Stand-in for Fast-Android-Networking's MultiPartBuilder (obfuscated names as the app calls them):
 * a POST of multipart/form-data with the text fields of h and the file parts of i. a(name, value)
 * adds a header, b() builds the request; field b holds the priority and d the tag (kept for the
 * callers, unused).
 */
public class b_2 {
    public final HashMap<String, a1.b_2> h = new HashMap<>();
    public final HashMap<String, List<a_2>> i = new HashMap<>();
    public int b;
    public String d;

    private final String url;
    private final HashMap<String, String> headers = new HashMap<>();

    public b_2(String url) {
        this.url = url;
    }

    public b_2 a(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public DownloadTask b() {
        String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (Map.Entry<String, a1.b_2> field : h.entrySet()) {
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
                        + "\"\r\nContent-Type: text/plain; charset=utf-8\r\n\r\n" + field.getValue().value + "\r\n");
            }
            for (Map.Entry<String, List<a_2>> files : i.entrySet()) {
                for (a_2 part : files.getValue()) {
                    String name = part.file.getName();
                    String type = URLConnection.guessContentTypeFromName(name);
                    write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + files.getKey()
                            + "\"; filename=\"" + name + "\"\r\nContent-Type: "
                            + (type != null ? type : "application/octet-stream") + "\r\n\r\n");
                    out.write(Files.readAllBytes(part.file.toPath()));
                    write(out, "\r\n");
                }
            }
            write(out, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new DownloadTask("POST", url, headers, out.toByteArray(),
                "multipart/form-data; boundary=" + boundary, null, null);
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }
}
