package m2;

import android.content.Context;

/** Stand-in for Play services' availability-notification canceller: o is the context. */
public final class u_2 {
    public final Context o;

    public u_2(Context o) {
        this.o = o;
    }
}
