package channels;

/** Stand-in for a DataTransport scheduler: schedule() gives the scheduled send. */
public interface ChannelHandler {
    Object schedule();
}
