package app.tasks;

/** Stand-in for Play services' SuccessContinuation: turns a value into a task. */
public interface TaskConverter {
    TaskResult toTask(Object value);
}
