/** Stand-in for AppCompat's ActionMode: an action mode (the framework's ActionMode). */
package view;

import android.view.ActionMode;

public abstract class SupportActionMode extends ActionMode {
}
