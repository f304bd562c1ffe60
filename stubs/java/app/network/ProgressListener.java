package app.network;

/**
 * Stand-in for Fast-Android-Networking's DownloadProgressListener / UploadProgressListener: bytes
 * done so far and the total (-1 when unknown), on the main thread. Implementers override one of
 * the names the app uses; the request calls onProgress, which hands on to b.
 */
public interface ProgressListener {
    default void onProgress(long done, long total) {
        b(done, total);
    }

    default void b(long done, long total) {
    }
}
