package client;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.api.Api;
import api.ApiSettings;
import com.google.android.gms.tasks.Task;
import internal.RemoteCall;

/**
 * Stand-in for Play services' GoogleApi (here the SMS Retriever client): runCall runs a call on
 * the settings' looper and gives the task it completes.
 */
public final class ApiClient {
    public final Activity activity;
    public final Context context;
    public final Api api;
    public final Object options;
    public final ApiSettings settings;

    public ApiClient(Activity activity, Context context, Api api, Object options, ApiSettings settings) {
        this.activity = activity;
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    public Task runCall(int method, RemoteCall call) {
        Task<Void> task = new Task<>();
        // The call runs straight on the settings' looper with no connection to Play services,
        // whereas GoogleApi connects to the remote service before running it.
        new Handler(settings.looper).post(() -> {
            try {
                call.execute(this, task);
            } catch (RuntimeException e) {
                task.setException(e);
            }
        });
        return task;
    }
}
