/*
 * Pairs a failed upload with the screen that owns it, so error reporting reaches that screen's
 * errorText and onUploadError through one final reference.
 */
package app.telvoza.ui;

import android.widget.TextView;

/**
 * A failed upload that can be sent again. Its owner is the screen that started it: ErrorDisplayTask
 * writes the error into the owner's errorText and calls onUploadError.
 */
public final class RetryTask {

    /** The screen of an upload. */
    public abstract static class Owner {
        public TextView errorText;

        public abstract void onUploadError();
    }

    public final Owner owner;

    public RetryTask(Owner owner) {
        this.owner = owner;
    }
}
