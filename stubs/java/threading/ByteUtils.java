package threading;

/** Stand-in for a byte utility holder: EMPTY is the shared empty byte array. */
public final class ByteUtils {
    public static final byte[] EMPTY = new byte[0];

    private ByteUtils() {
    }
}
