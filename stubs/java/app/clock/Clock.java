package app.clock;

/** Stand-in for DataTransport's Clock: now() in milliseconds. */
public interface Clock {
    long now();
}
