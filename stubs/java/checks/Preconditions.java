package checks;

/**
 * Stand-in for the libraries' Preconditions helpers (Glide, Play services, emoji2): argument checks
 * that throw with the caller's message. The app calls them under several names, all declared here.
 */
public class Preconditions {
    protected Preconditions() {
    }

    public static <T> T checkNotNull(String message, T value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> T checkNotNull(T value) {
        return checkNotNull("Argument must not be null", value);
    }

    public static <T> T requireNotNull(String message, T value) {
        return checkNotNull(message, value);
    }

    public static <T> T[] checkNotNullArray(String name, T[] values) {
        checkNotNull(name, values);
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                throw new NullPointerException(name + "[" + i + "] must not be null");
            }
        }
        return values;
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
