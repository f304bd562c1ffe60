package app.notification;

/** Stand-in for Play services' GoogleApiClient: a client that connects and disconnects. */
public abstract class ApiClient {
    public abstract void connect();

    public abstract void disconnect();
}
