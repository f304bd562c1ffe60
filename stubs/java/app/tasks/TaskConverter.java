package app.tasks;

import com.google.android.gms.tasks.Task;

/** Stand-in for Play services' SuccessContinuation: turns a value into a task. */
public interface TaskConverter {
    Task toTask(Object value);
}
