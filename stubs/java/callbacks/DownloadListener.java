package callbacks;

import network.ErrorResponse;

/** Stand-in for Fast-Android-Networking's DownloadListener: the end of a download, on the main thread. */
public interface DownloadListener {
    void onDownloadComplete();

    void onDownloadError(ErrorResponse error);
}
