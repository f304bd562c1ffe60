package internal;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import client.ApiClient;

/**
 * Stand-in for the SMS Retriever's start call: on this machine there is no Play services to ask,
 * so starting the retriever succeeds at once. A code then arrives only as the SMS_RETRIEVED
 * broadcast, which the app's receiver listens for.
 */
public final class RemoteCall {
    public void execute(ApiClient client, Task<Void> task) {
        Log.d("SmsRetriever", "retriever started for " + client.api);
        task.setResult(null);
    }
}
