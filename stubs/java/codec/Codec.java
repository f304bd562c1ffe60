package codec;

/** Stand-in for a DataTransport provider: get() gives the provided object. */
public interface Codec {
    Object get();
}
