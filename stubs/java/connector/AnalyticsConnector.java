package connector;

import android.os.Bundle;

/** Stand-in for Firebase's AnalyticsConnector: logEvent sends an event. */
public interface AnalyticsConnector {
    /**
     * Firebase's logEvent also takes an origin and an event name; this stub passes only the
     * parameters bundle.
     */
    void logEvent(Bundle params);
}
