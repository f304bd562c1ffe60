/*
 * Receives the picked files as one array per pick.
 */
package gallery;

import app.picker.PickedFile;

/** Receives the images picked through AppCallbackHost. */
public interface PickCallback {
    void onPicked(PickedFile[] files);
}
