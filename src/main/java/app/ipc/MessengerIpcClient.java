/*
 * Hands out request ids and queues requests on a shared ListHost, returning the result task of
 * each request. One process-wide client is created lazily and runs on a single-thread scheduled
 * executor. nextId and enqueue both lock the client, so ids and the replacement of requestQueue
 * never interleave. When the current ListHost refuses a request through offer, a new ListHost
 * replaces it and takes the request.
 */
package app.ipc;

import com.google.android.gms.tasks.Task;

import threading.NamedThreadFactory;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** A client for making IPCs; requests are queued on the current connection. */
public final class MessengerIpcClient {
  private static final String TAG = "MessengerIpcClient";

  public final Context appContext;
  public final ScheduledExecutorService scheduledExecutor;

  public ListHost requestQueue = new ListHost(this);
  /**
   * Next id to hand out, starting at 1 and rising by one per call.
   */
  public int counter = 1;

  public static MessengerIpcClient instance;

  public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutor) {
    this.scheduledExecutor = scheduledExecutor;
    // Only the application context is kept, so the long-lived singleton holds no shorter-lived
    // context.
    this.appContext = context.getApplicationContext();
  }

  public static synchronized MessengerIpcClient getInstance(Context context) {
    if (instance == null) {
      instance =
          new MessengerIpcClient(
              context,
              Executors.unconfigurableScheduledExecutorService(
                  Executors.newScheduledThreadPool(
                      1, new NamedThreadFactory("MessengerIpcClient"))));
    }
    return instance;
  }

  public final synchronized int nextId() {
    return counter++;
  }

  public final synchronized Task enqueue(Request request) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "Queueing " + request);
    }

    // The current connection no longer accepts requests; start a new one.
    if (!requestQueue.offer(request)) {
      requestQueue = new ListHost(this);
      requestQueue.offer(request);
    }
    return request.envelope.result;
  }
}
