package app.tasks;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

/** Stand-in for Play services' Continuation: reads a value out of a completed task. */
public interface ResultReader {
    Object getResult(Task task) throws IOException;
}
