package app.apiclient;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' BasePendingResult: holds the status a call ends with, set once. */
public final class ResultHolder {
    public Status status;

    /**
     * A second status is ignored here; BasePendingResult throws instead.
     */
    public synchronized void setResult(Status status) {
        if (this.status == null) {
            this.status = status;
        }
    }
}
