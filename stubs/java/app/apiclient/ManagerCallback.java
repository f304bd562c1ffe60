package app.apiclient;

/** Stand-in for Play services' state callback: runs only while its connector is current. */
public abstract class ManagerCallback implements Runnable {
    public final ClientConnector target;

    protected ManagerCallback(ClientConnector target) {
        this.target = target;
    }
}
