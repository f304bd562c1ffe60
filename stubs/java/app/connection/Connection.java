package app.connection;

/** Stand-in for Play services' Api.Client: a connection to one service. */
public interface Connection {
}
