/**
 * Stand-in for an AndroidX activity-result contract (obfuscated L_2, built with its kind): kind 2
 * is "start an activity for a result": the input is the Intent to start, and the result is an
 * ActivityResult (c.a_2) holding the result code and the returned Intent.
 */
package androidx.fragment.app;

import android.content.Intent;

public final class L_2 {
    public final int kind;

    public L_2(int kind) {
        if (kind != 2) {
            throw new IllegalArgumentException("Unknown contract kind " + kind);
        }
        this.kind = kind;
    }

    /** The Intent that starts the activity for this input. */
    public Intent a(Object input) {
        return (Intent) input;
    }

    /** The result handed to the callback. */
    public Object b(int resultCode, Intent data) {
        return new c.a_2(resultCode, data);
    }
}
