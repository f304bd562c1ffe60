/**
 * Stand-in for AppCompat's ToolbarActionBar: the window whose callback hears of menus, and the
 * closing of its action menu.
 */
package toolbar;

import android.view.Window;

import menu.MenuBuilder;

public class ToolbarHolder {
    public final Window window;

    public ToolbarHolder(Window window) {
        this.window = window;
    }

    public void closeActionMenu(MenuBuilder menu) {
        menu.close();
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(0x6c, menu);
        }
    }
}
