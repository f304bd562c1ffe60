package app.api;

/** Stand-in for Play services' Result: what a pending call ends with. */
public interface Result {
}
