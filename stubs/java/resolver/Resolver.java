package resolver;

import android.content.Context;

import app.clock.Clock;

/** Stand-in for DataTransport's CreationContextFactory: a context with a wall and a monotonic clock. */
public final class Resolver {
    public final Context context;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public Resolver(Context context, Clock wallClock, Clock monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
