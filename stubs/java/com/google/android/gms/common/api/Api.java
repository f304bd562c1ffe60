package com.google.android.gms.common.api;

/** Stand-in for Play services' Api: names one service API a client is built for. */
public final class Api {
    /** A connection to one service; disconnect(reason) ends it. */
    public interface Client {
        void disconnect(String reason);
    }

    /** The options a client of an API is built with. */
    public interface ApiOptions {
    }

    public final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
