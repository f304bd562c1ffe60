package app.connector;

import android.content.Context;

import com.google.android.gms.common.api.Api;

/** Stand-in for a Play services service connection (context, name, options, flag). */
public final class ConnectionImpl implements Api.Client {
    public final Context context;
    public final String name;
    public final Api.ApiOptions options;
    public final boolean flag;

    public ConnectionImpl(Context context, String name, Api.ApiOptions options, boolean flag) {
        this.context = context;
        this.name = name;
        this.options = options;
        this.flag = flag;
    }

    /**
     * Does nothing here; a Play services client ends its service connection.
     */
    @Override
    public void disconnect(String reason) {
    }
}
