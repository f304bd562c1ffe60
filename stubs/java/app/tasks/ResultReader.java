package app.tasks;

import java.io.IOException;

/** Stand-in for Play services' Continuation: reads a value out of a completed task. */
public interface ResultReader {
    Object getResult(TaskResult task) throws IOException;
}
