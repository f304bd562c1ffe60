package app.http;

/** Stand-in for the concrete builder the app creates (see RequestBuilder). */
public class RequestBuilderImpl extends RequestBuilder {
}
