/**
 * Stand-in for AppCompat's MenuBuilder (androidx.appcompat.view.menu): a menu, standing on the
 * framework's own menu implementation.
 */
package androidx.appcompat.view.menu;

import android.content.Context;

/**
 * AppCompat's MenuBuilder implements SupportMenu itself, not the framework's internal menu.
 */
public class MenuBuilder extends com.android.internal.view.menu.MenuBuilder {
    public MenuBuilder(Context context) {
        super(context);
    }
}
