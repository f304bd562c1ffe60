package netkit;

import network.DownloadTask;

/**
 * Stand-in for Fast-Android-Networking's DownloadBuilder: a GET of url saved as dirPath/fileName.
 * tag and priority are kept for the callers; the stand-in runs every download at once.
 */
public class DownloadRequest {
    public String tag;
    public int priority;

    private final String url;
    private final String dirPath;
    private final String fileName;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadTask build() {
        return new DownloadTask("GET", url, null, null, null, dirPath, fileName);
    }
}
