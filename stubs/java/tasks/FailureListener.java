package tasks;

/** Stand-in for Play services' OnFailureListener: gets the exception of a failed task. */
public interface FailureListener {
    void onSmsRetrieverError(Exception error);
}
