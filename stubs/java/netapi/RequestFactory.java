package netapi;

import U0.b_2;
import netkit.DownloadRequest;
import netkit.HttpRequestBuilder;

/**
 * Stand-in for Fast-Android-Networking's AndroidNetworking entry point: post(url) for a form POST,
 * download/create(url, dir, name) for a download to a folder and file, D(url) for a multipart upload.
 */
public final class RequestFactory {
    private RequestFactory() {
    }

    public static HttpRequestBuilder post(String url) {
        return new HttpRequestBuilder(url);
    }

    public static DownloadRequest download(String url, String dirPath, String fileName) {
        return new DownloadRequest(url, dirPath, fileName);
    }

    public static DownloadRequest create(String url, String dirPath, String fileName) {
        return download(url, dirPath, fileName);
    }

    public static b_2 D(String url) {
        return new b_2(url);
    }
}
