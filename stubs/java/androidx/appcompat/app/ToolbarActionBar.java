/**
 * Stand-in for AppCompat's ToolbarActionBar: the window whose callback hears of menus, and the
 * closing of its action menu.
 */
package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public class ToolbarActionBar {
    public final Window window;

    public ToolbarActionBar(Window window) {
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
