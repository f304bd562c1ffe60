package binder;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for Play services' BaseProxy: a binder proxy with its interface descriptor. */
public class BinderBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int flags;

    public BinderBase(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
