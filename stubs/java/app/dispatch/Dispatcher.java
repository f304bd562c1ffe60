package app.dispatch;

/** Stand-in for a Play services dispatcher: dispatch() sends what it holds. */
public interface Dispatcher {
    void dispatch();
}
