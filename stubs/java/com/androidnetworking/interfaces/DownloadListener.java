package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/** Stand-in for Fast-Android-Networking's DownloadListener: the end of a download, on the main thread. */
public interface DownloadListener {
    void onDownloadComplete();

    void onDownloadError(ANError error);
}
