package app.ipc;

/** Stand-in for Firebase's Rpc: state is the messaging service state (0: none found). */
public final class Rpc {
    public static int state;

    private Rpc() {
    }
}
