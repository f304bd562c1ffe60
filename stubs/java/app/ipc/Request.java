package app.ipc;

import app.tasks.TaskResult;

/** Stand-in for Firebase's MessengerIpcClient request: its envelope holds the result task. */
public class Request {
    public final Envelope envelope = new Envelope();

    /** The task a request completes. */
    public static final class Envelope {
        public final TaskResult result = new TaskResult();
    }
}
