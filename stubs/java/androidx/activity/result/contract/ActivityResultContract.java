/**
 * Stand-in for AndroidX's ActivityResultContract (androidx.activity.result.contract): the Intent
 * that starts the activity for an input, and the result read from what comes back.
 */
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);
}
