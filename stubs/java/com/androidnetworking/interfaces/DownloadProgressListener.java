package com.androidnetworking.interfaces;

/**
 * Stand-in for Fast-Android-Networking's DownloadProgressListener: bytes downloaded so far and the
 * total (-1 when unknown), on the main thread.
 */
public interface DownloadProgressListener {
    void onProgress(long bytesDownloaded, long totalBytes);
}
