package app.apiclient;

import java.util.concurrent.locks.Lock;

/** Stand-in for Play services' connecting state: start() begins connecting, under the state lock. */
public final class ClientConnector {
    public final ClientState state;
    public final Object config;
    public final Object options;
    public final Object callbacks;
    public final Object listener;
    public final Lock lock;
    public final Object sessions;
    public boolean started;

    public ClientConnector(ClientState state, Object config, Object options, Object callbacks,
            Object listener, Lock lock, Object sessions) {
        this.state = state;
        this.config = config;
        this.options = options;
        this.callbacks = callbacks;
        this.listener = listener;
        this.lock = lock;
        this.sessions = sessions;
    }

    public void start() {
        lock.lock();
        try {
            started = true;
        } finally {
            lock.unlock();
        }
    }
}
