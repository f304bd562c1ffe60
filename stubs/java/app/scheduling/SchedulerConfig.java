package app.scheduling;

import java.util.Map;

import app.clock.Clock;

/** Stand-in for DataTransport's SchedulerConfig: a clock and the config of each priority. */
public final class SchedulerConfig {
    public final Clock clock;
    public final Map values;

    public SchedulerConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
