package app.connection;

import com.google.android.gms.common.api.Api;

import app.args.ConnectionArgs;

/** Stand-in for Play services' Api.AbstractClientBuilder: makes a connection from its arguments. */
public interface ConnectionFactory {
    Api.Client createConnection(ConnectionArgs args);
}
