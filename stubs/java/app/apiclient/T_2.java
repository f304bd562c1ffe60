package app.apiclient;

import com.google.android.gms.common.ConnectionResult;

/** Stand-in for a Play services holder whose t is told a connection result through b(result). */
public final class T_2 {
    public final Callback t;

    public T_2(Callback t) {
        this.t = t;
    }

    /** Gets a connection result. */
    public interface Callback {
        void b(ConnectionResult result);
    }
}
