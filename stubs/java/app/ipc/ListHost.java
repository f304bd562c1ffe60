package app.ipc;

import java.io.IOException;

/**
 * Stand-in for Firebase's MessengerIpcClient connection. No Play services messaging service
 * exists on this machine, so an offered request fails with SERVICE_NOT_AVAILABLE and the
 * connection closes; a closed connection takes no more requests.
 */
public final class ListHost {
    public final MessengerIpcClient client;
    private boolean closed;

    public ListHost(MessengerIpcClient client) {
        this.client = client;
    }

    public synchronized boolean offer(Request request) {
        if (closed) {
            return false;
        }
        closed = true;
        request.envelope.result.setException(new IOException("SERVICE_NOT_AVAILABLE"));
        return true;
    }
}
