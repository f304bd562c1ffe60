package backend;

/**
 * Stand-in support, not part of the app: the one setting that points the app at its backend.
 * The code names several placeholder hosts for one backend; when the system property
 * {@code backend.url} is set (for example {@code http://127.0.0.1:8080}), every URL that the request,
 * upload, download and image stand-ins open keeps its path and query and takes that scheme and host.
 */
public final class BackendUrl {
    public static final String PROPERTY = "backend.url";

    private BackendUrl() {
    }

    public static String rewrite(String url) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        // With no slash after the host the path becomes "/"; one trailing slash on the base is
        // dropped so the joined URL never has "//" before the path.
        int path = url.indexOf('/', scheme + 3);
        String rest = path < 0 ? "/" : url.substring(path);
        return base.endsWith("/") ? base.substring(0, base.length() - 1) + rest : base + rest;
    }
}
