package media;

import app.network.ProgressListener;

/**
 * Status callbacks of AppCallbackHost, which also serves as the upload progress listener of the
 * new-ticket request (onProgress).
 */
public interface SourceInitializer extends ProgressListener {
    void onStatus(int status);

    void onReady();
}
