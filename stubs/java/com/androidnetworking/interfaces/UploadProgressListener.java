package com.androidnetworking.interfaces;

/**
 * Stand-in for Fast-Android-Networking's UploadProgressListener: bytes uploaded so far and the
 * total, on the main thread.
 */
public interface UploadProgressListener {
    void onProgress(long bytesUploaded, long totalBytes);
}
