package app.apiclient;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Play services' GoogleApiManager: the shared handler and its pending count; the
 * instance exists once a client manager has been made.
 */
public final class ApiDispatcher {
    public static final Object lock = new Object();
    public static ApiDispatcher instance;

    public final Handler handler;
    public final AtomicInteger pendingCount = new AtomicInteger();

    public ApiDispatcher(Looper looper) {
        this.handler = new Handler(looper);
    }
}
