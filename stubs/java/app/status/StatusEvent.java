package app.status;

/** Stand-in for Play services' ConnectionResult: why a connection failed (0 is success). */
public final class StatusEvent {
    public final int code;

    public StatusEvent(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + code + "}";
    }
}
