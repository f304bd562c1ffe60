package app.taskutil;

import app.tasks.TaskResult;

/** Stand-in for Play services' Tasks: forResult gives a task already completed with a value. */
public final class Tasks {
    private Tasks() {
    }

    public static <T> TaskResult<T> forResult(T value) {
        TaskResult<T> task = new TaskResult<>();
        task.setResult(value);
        return task;
    }
}
