/**
 * Stand-in for AppCompat's MenuBuilder (also named app.menu.MenuBuilder): a menu, standing on the
 * framework's own menu implementation.
 */
package menu;

import android.content.Context;

public class MenuBuilder extends com.android.internal.view.menu.MenuBuilder {
    public MenuBuilder(Context context) {
        super(context);
    }
}
