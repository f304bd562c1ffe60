package transport;

/** Stand-in for a DataTransport channel (a cast type). */
public interface Channel {
}
