package app.connection;

import app.args.ConnectionArgs;

/** Stand-in for Play services' Api.AbstractClientBuilder: makes a connection from its arguments. */
public interface ConnectionFactory {
    Connection createConnection(ConnectionArgs args);
}
