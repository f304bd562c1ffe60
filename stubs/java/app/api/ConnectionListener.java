package app.api;

/** Stand-in for a Play services connection-progress listener (a parameter type). */
public interface ConnectionListener {
}
