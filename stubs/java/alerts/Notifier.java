package alerts;

import app.wrapper.ValueHolder;
import transport.Channel;

/** Stand-in for a DataTransport scheduled send: the channel and what it sends. */
public final class Notifier {
    public final Channel channel;
    public final ValueHolder value;

    public Notifier(Channel channel, ValueHolder value) {
        this.channel = channel;
        this.value = value;
    }
}
