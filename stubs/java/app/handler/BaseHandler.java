package app.handler;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Play services' Handler base class (new BaseHandler(looper, flags)). */
public class BaseHandler extends Handler {
    public final int flags;

    public BaseHandler(Looper looper, int flags) {
        super(looper);
        this.flags = flags;
    }
}
