package com.google.android.gms.tasks;

import app.tasks.TaskResult;

/** Stand-in for Play services' OnCompleteListener: told when a task completes, either way. */
public interface OnCompleteListener<T> {
    void onComplete(TaskResult<T> task);
}
