/**
 * Stand-in for AppCompat's ActionMode (androidx.appcompat.view): an action mode (the framework's
 * ActionMode).
 */
package androidx.appcompat.view;

/**
 * AppCompat's ActionMode does not extend the framework's ActionMode.
 */
public abstract class ActionMode extends android.view.ActionMode {
}
