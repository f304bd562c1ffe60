package callbacks;

import android.os.Bundle;

/** Stand-in for the crash reporter's analytics event logger. */
public interface EventLogger {
    void logEventAndAwait(Bundle params);
}
