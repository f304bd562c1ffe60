/*
 * A static hook that does nothing; the private constructor keeps the class from being
 * instantiated.
 */
package app.telvoza.ui;

/**
 * Called by ItemAdapter once a lesson row of the quiz correction popup is fully bound. A row needs
 * nothing more, so it does nothing.
 */
public final class ResultRowHook {

    private ResultRowHook() {
    }

    public static void afterBind() {
    }
}
