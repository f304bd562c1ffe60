package com.google.android.gms.tasks;


/** Stand-in for Play services' Tasks: forResult gives a task already completed with a value. */
public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T value) {
        Task<T> task = new Task<>();
        task.setResult(value);
        return task;
    }
}
