/*
 * Non-instantiable holder whose P ignores its argument and always returns the same static o_2.e,
 * even when given null.
 */
package android.support.v4.media.session;

import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.o_2;

/**
 * Static helper: the value of a measurement script statement.
 */
public final class a_2 {

    private a_2() {
    }

    /** A statement of the measurement script carries no value of its own: it is undefined. */
    public static o_2 P(a1_2 statement) {
        return o_2.e;
    }
}
