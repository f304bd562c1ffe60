package payload;

/** Stand-in for a DataTransport schedule request: the channel and the value it carries. */
public final class NotificationData {
    public final Object channel;
    public final Object valueHolder;

    public NotificationData(Object channel, Object valueHolder) {
        this.channel = channel;
        this.valueHolder = valueHolder;
    }
}
