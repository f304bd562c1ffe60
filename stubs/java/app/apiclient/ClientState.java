package app.apiclient;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.collection.ListenerMap;

/**
 * Stand-in for Play services' client state manager: its lock (also read as y) and condition, the
 * current connector and the connection settings the next connector gets.
 */
public final class ClientState {
    public final ReentrantLock lock = new ReentrantLock();
    public final ReentrantLock y = lock;
    public final Condition condition = lock.newCondition();
    public final ListenerMap listeners = new ListenerMap();
    public final Pending pending = new Pending();
    public ClientConnector connector;
    public Object config;
    public Object options;
    public Object callbacks;
    public Object listener;
    public Object sessions;

    /** The clients still waiting to connect. */
    public static final class Pending {
        public Set<Object> clients = Collections.emptySet();
    }

    /** Wakes whoever waits for the state to change; called with the lock held. */
    public static void l(ClientState state) {
        state.condition.signalAll();
    }
}
