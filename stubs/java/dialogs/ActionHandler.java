package dialogs;

/**
 * Stand-in for the SweetAlert-style dialog's button listener (OnSweetClickListener). The app's
 * classes implement it under several method names; each name is a default method here, and the
 * dialog calls {@link #onDialogButton}, which hands the click on to every name. An implementer
 * overrides the one name it uses.
 */
public interface ActionHandler {

    default void onDialogButton(MessageDialog dialog) {
        d(dialog);
        onDismiss(dialog);
        onButtonClick(dialog);
        onDialogClick(dialog);
        onDialogAction(dialog);
        dismiss(dialog);
        dismissDialog(dialog);
        onRetry(dialog);
        onLogoutConfirmed(dialog);
    }

    default void d(MessageDialog dialog) {
    }

    default void onDismiss(MessageDialog dialog) {
    }

    default void onButtonClick(MessageDialog dialog) {
    }

    default void onDialogClick(MessageDialog dialog) {
    }

    default void onDialogAction(MessageDialog dialog) {
    }

    default void dismiss(MessageDialog dialog) {
    }

    default void dismissDialog(MessageDialog dialog) {
    }

    default void onRetry(MessageDialog dialog) {
    }

    default void onLogoutConfirmed(MessageDialog dialog) {
    }
}
