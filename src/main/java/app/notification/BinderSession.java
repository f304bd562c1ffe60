/*
 * Wraps a remote binder with a descriptor and flags, passing all three unchanged to BinderBase.
 */
package app.notification;

import android.os.IBinder;

import binder.BinderBase;

public final class BinderSession extends BinderBase {
    public BinderSession(IBinder remote, String descriptor, int flags) {
        super(remote, descriptor, flags);
    }
}
