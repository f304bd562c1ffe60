/*
 * Logs the successful start of Login's SMS retriever. The message itself reaches
 * SmsBroadcastReceiver later through a broadcast.
 */
package common;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Code 18: success listener of Login's SMS retriever start, which only logs; the retriever's
 * broadcast then reaches SmsBroadcastReceiver.
 */
public final class SmsRetrieverStartListener implements OnSuccessListener<Object> {

    /**
     * This is stored only, and onSuccess does not read it.
     */
    public final int code;

    public SmsRetrieverStartListener(int code) {
        this.code = code;
    }

    @Override
    public void onSuccess(Object result) {
        Log.e("SMS Retriever starts", "OK");
    }
}
