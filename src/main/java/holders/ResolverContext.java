/*
 * Holds the context that TypedDelegate uses to build its resolver.
 */
package holders;

import android.content.Context;

/** Holds the context TypedDelegate builds its resolver with. */
public final class ResolverContext {

    /**
     * It is typed as Object even though the constructor takes only a Context.
     */
    public final Object context;

    public ResolverContext(Context context) {
        this.context = context;
    }
}
