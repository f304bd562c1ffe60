/*
 * Backend stand-in (not the real backend): one HTTP request, its query, and its body as the app
 * sends it: form-urlencoded (Volley getParams), JSON (the profile PUT) or multipart/form-data
 * (uploads). All text fields end up in params; file parts in files.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;

final class Req {
    static final class Upload {
        final String name;
        final byte[] data;

        Upload(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    final String method;
    final String path;
    final String auth;
    final String ip;
    final Map<String, String> params = new HashMap<>();
    final List<Upload> files = new ArrayList<>();
    Api.User user;
    Api.Device device;

    Req(HttpExchange x) throws IOException {
        method = x.getRequestMethod();
        path = x.getRequestURI().getPath();
        auth = x.getRequestHeaders().getFirst("Authorization");
        ip = x.getRemoteAddress().getAddress().getHostAddress();
        form(x.getRequestURI().getRawQuery());
        byte[] body = x.getRequestBody().readAllBytes();
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && b.find()) {
            multipart(body, ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1));
        } else if (type.contains("json") || text.startsWith("{")) {
            try {
                JSONObject o = new JSONObject(text);
                for (Iterator<String> k = o.keys(); k.hasNext(); ) {
                    String key = k.next();
                    params.put(key, String.valueOf(o.get(key)));
                }
            } catch (Exception e) {
                throw new Api.Fail(400, "بدنه JSON نامعتبر است");
            }
        } else {
            form(text);
        }
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, byte[] delim) {
        int at = find(body, delim, 0);
        while (at >= 0 && at + delim.length + 2 <= body.length && body[at + delim.length] != '-') {
            int head = at + delim.length + 2;
            int start = find(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
            int next = start < 0 ? -1 : find(body, delim, start + 4);
            if (next < 0) {
                return;
            }
            String h = new String(body, head, start - head, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, start + 4, next - 2);
            String name = attr(h, "name");
            String file = attr(h, "filename");
            if (file != null) {
                files.add(new Upload(file, data));
            } else if (name != null) {
                params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int find(byte[] in, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (in[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** A whole-number parameter; 422 when missing or not a number. */
    int num(String name) {
        try {
            return Integer.parseInt(Api.digits(p(name)));
        } catch (NumberFormatException e) {
            throw new Api.Fail(422, "مقدار " + name + " نامعتبر است");
        }
    }

    boolean flag(String name) {
        return p(name).equals("1") || p(name).equals("true");
    }

    /** The number in the path (user_part/12, ticket-answer/5/store). */
    int id() {
        Matcher m = Pattern.compile("/(\\d+)(/|$)").matcher(path);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }
}
