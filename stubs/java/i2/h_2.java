package i2;

import app.apiclient.H_2;

/** Stand-in for a Play services holder of a client holder (field n). */
public final class h_2 {
    public final H_2 n;

    public h_2(H_2 n) {
        this.n = n;
    }
}
