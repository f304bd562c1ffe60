package calls;

/** Stand-in for a queued call that can be cancelled. */
public interface PendingCall {
    void cancel();
}
