package app.scheduling;

/** Stand-in for DataTransport's SchedulerConfig.Flag. */
public enum Constraint {
    DEVICE_IDLE
}
