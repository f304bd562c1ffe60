package queue;

import app.clock.Clock;

/** Stand-in for DataTransport's wall-time clock (new ItemQueue(kind)): now() is the wall time. */
public final class ItemQueue implements Clock {
    public final int kind;

    public ItemQueue(int kind) {
        this.kind = kind;
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
