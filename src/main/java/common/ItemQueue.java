package common;

import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;

import tasks.SuccessListener;

/**
 * Code 18: success listener of Login's SMS retriever start, which only logs; the retriever's
 * broadcast then reaches SmsBroadcastReceiver. The Edit_profile form is built when that screen
 * starts and keeps the screen.
 */
public final class ItemQueue implements SuccessListener<Object> {

    public final int code;
    public final Edit_profile activity;

    public ItemQueue(int code) {
        this.code = code;
        this.activity = null;
    }

    public ItemQueue(Edit_profile activity) {
        this.code = 0;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        Log.e("SMS Retriever starts", "OK");
    }
}
