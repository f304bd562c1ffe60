package retry;

/**
 * Stand-in for Volley's DefaultRetryPolicy (com.android.volley): the timeout of each attempt in
 * milliseconds and how many times a request that got no answer is sent again.
 */
public class RetryPolicy {
    public final int timeoutMs;
    public final int maxRetries;

    public RetryPolicy(int timeoutMs, int maxRetries) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
    }
}
