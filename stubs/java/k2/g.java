package k2;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for Play services' availability util: a is set once the error notification is cancelled. */
public final class g {
    public static final AtomicBoolean a = new AtomicBoolean();

    private g() {
    }
}
