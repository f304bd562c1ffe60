/*
 * Ends a pending result on cancellation: the ConnectionResult is ignored and the shared
 * ResultHolder receives a Status built with code 8.
 */
package app.apiclient;

import app.api.ResultCallback;
import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.api.Status;

public final class CancelCallback implements ResultCallback {

    public final ResultHolder resultHolder;

    public CancelCallback(ResultHolder resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onCancelled(ConnectionResult event) {
        Status status = new Status(null, 8);
        resultHolder.setResult(status);
    }
}
