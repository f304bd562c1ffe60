/*
 * Converts between IPC response bundles and completed tasks, and reads a bundle back out of a
 * finished task. toTask wraps a bundle in an already-resolved task. getResult returns the bundle
 * of a successful task, or raises an IOException that keeps the task's exception as its cause.
 */
package app.ipc;

import com.google.android.gms.tasks.Tasks;

import app.tasks.TaskConverter;
import app.tasks.ResultReader;
import com.google.android.gms.tasks.Task;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

/** Converts IPC response bundles to and from task results. */
public final class BundleResponseHandler implements TaskConverter, ResultReader {
  /**
   * Both instances have no state, so either can serve as converter or reader.
   */
  public static final BundleResponseHandler bundleInstance = new BundleResponseHandler();
  public static final BundleResponseHandler responseInstance = new BundleResponseHandler();

  /** Resolves to null for a bundle holding the messenger key, otherwise to the bundle itself. */
  @Override
  public Task toTask(Object o) {
    Bundle bundle = (Bundle) o;
    // A null bundle also resolves to null, through the line below.
    if (bundle != null && bundle.containsKey("google.messenger")) {
      return Tasks.forResult(null);
    }
    return Tasks.forResult(bundle);
  }

  @Override
  public Object getResult(Task task) throws IOException {
    if (task.isSuccessful()) {
      return (Bundle) task.getResult();
    }
    // The builder capacity of 22 is the length of the "Error making request: " prefix, so the
    // buffer needs no growth.
    if (Log.isLoggable("Rpc", Log.DEBUG)) {
      String error = String.valueOf(task.getException());
      Log.d("Rpc", new StringBuilder(error.length() + 22).append("Error making request: ").append(error).toString());
    }
    throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
  }
}
