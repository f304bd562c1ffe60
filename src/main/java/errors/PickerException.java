/*
 * Carries a message and the cause of a failed image pick.
 */
package errors;

/** A failed image pick. */
public final class PickerException extends Exception {

    public PickerException(String message, Throwable cause) {
        super(message, cause);
    }
}
