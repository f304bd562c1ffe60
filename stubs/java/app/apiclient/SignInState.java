package app.apiclient;

/** Stand-in for Play services' sign-in state of a client: active while signed in. */
public final class SignInState {
    public volatile boolean active;

    public boolean isActive() {
        return active;
    }
}
