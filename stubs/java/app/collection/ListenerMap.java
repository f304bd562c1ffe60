package app.collection;

import java.util.ArrayList;

import app.api.Cancellable;

/** Stand-in for Play services' listener map: the registered listeners; values() gives them all. */
public final class ListenerMap extends ArrayList<Cancellable> {
    public ListenerMap values() {
        return this;
    }
}
