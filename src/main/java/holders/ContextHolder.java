package holders;

import android.content.Context;

/** Holds the context TypedDelegate builds its resolver with. */
public final class ContextHolder {

    public final Object context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
