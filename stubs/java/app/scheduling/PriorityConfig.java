package app.scheduling;

import java.util.Set;

/** Stand-in for DataTransport's SchedulerConfig.ConfigValue: delay, maximum delay and flags. */
public final class PriorityConfig {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public PriorityConfig(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
