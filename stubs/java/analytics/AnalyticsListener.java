package analytics;

import android.os.Bundle;

/** Stand-in for the crash reporter's analytics event receiver. */
public interface AnalyticsListener {
    void onAnalyticsEvent(String name, Bundle params);
}
