/**
 * Stand-in for AndroidX's ActivityResult (obfuscated c.a_2): the result code and the returned
 * Intent (n) of an activity started for a result.
 */
package c;

import android.content.Intent;

public final class a_2 {
    public final int resultCode;
    public final Intent n;

    public a_2(int resultCode, Intent n) {
        this.resultCode = resultCode;
        this.n = n;
    }

    @Override
    public String toString() {
        return "ActivityResult{resultCode=" + resultCode + ", data=" + n + '}';
    }
}
