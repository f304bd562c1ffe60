package app.ipc;

import com.google.android.gms.tasks.Task;

/** Stand-in for Firebase's MessengerIpcClient request: its envelope holds the result task. */
public class Request {
    public final Envelope envelope = new Envelope();

    /** The task a request completes. */
    public static final class Envelope {
        public final Task result = new Task();
    }
}
