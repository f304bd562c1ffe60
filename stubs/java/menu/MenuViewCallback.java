/**
 * Stand-in for AppCompat's MenuPresenter.Callback (also named app.menu.MenuViewCallback). Its
 * implementers name the two calls differently: onMenuClosed / onConfigChanged (onCloseMenu) and
 * onSubMenuOpened / shouldRetry (onOpenSubMenu); callers call onMenuClosed and onSubMenuOpened,
 * which hand on to the other names unless overridden.
 */
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuViewCallback {
    default void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing) {
        onConfigChanged(menu, allMenusAreClosing);
    }

    default boolean onSubMenuOpened(MenuBuilder menu) {
        return shouldRetry(menu);
    }

    default void onConfigChanged(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    default boolean shouldRetry(MenuBuilder menu) {
        return false;
    }
}
