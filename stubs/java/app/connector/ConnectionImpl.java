package app.connector;

import android.content.Context;

import app.client.ClientOptions;
import app.connection.Connection;

/** Stand-in for a Play services service connection (context, name, options, flag). */
public final class ConnectionImpl implements Connection {
    public final Context context;
    public final String name;
    public final ClientOptions options;
    public final boolean flag;

    public ConnectionImpl(Context context, String name, ClientOptions options, boolean flag) {
        this.context = context;
        this.name = name;
        this.options = options;
        this.flag = flag;
    }
}
