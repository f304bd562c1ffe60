package com.android.volley;

/**
 * Stand-in for Volley's DefaultRetryPolicy: the timeout of each attempt in milliseconds and how
 * many times a request that got no answer is sent again.
 */
public class DefaultRetryPolicy {
    public final int timeoutMs;
    public final int maxRetries;

    /**
     * No backoff multiplier: every attempt uses the same timeout, unlike Volley's policy, whose
     * timeout grows with each retry.
     */
    public DefaultRetryPolicy(int timeoutMs, int maxRetries) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
    }
}
