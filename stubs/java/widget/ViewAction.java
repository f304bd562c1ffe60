/**
 * Stand-in for AndroidX's AccessibilityViewCommand (androidx.core.view.accessibility), named
 * widget.ViewAction by its callers: what an accessibility action does to its view.
 */
package widget;

import android.view.View;

public interface ViewAction {
    /**
     * Takes no CommandArguments, unlike AccessibilityViewCommand.perform(View, CommandArguments).
     */
    boolean perform(View view);
}
