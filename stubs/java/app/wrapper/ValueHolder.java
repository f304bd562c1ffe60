package app.wrapper;

/** Stand-in for a DataTransport value holder (a cast type). */
public interface ValueHolder {
}
