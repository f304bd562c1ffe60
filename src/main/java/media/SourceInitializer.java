/*
 * Lets AppCallbackHost receive status and ready callbacks and also serve as an upload progress
 * listener.
 */
package media;

import com.androidnetworking.interfaces.UploadProgressListener;

/**
 * Status callbacks of AppCallbackHost, which also serves as the upload progress listener of the
 * new-ticket request (onProgress).
 */
public interface SourceInitializer extends UploadProgressListener {
    /**
     * The meaning of each status value is set by the callers.
     */
    void onStatus(int status);

    void onReady();
}
