/*
 * Single callback that receives the menu and a flag for including hidden items.
 */
package app.config;

import androidx.appcompat.view.menu.MenuBuilder;

/** Hears a menu's configuration change. */
public interface ConfigListener {
    void onConfigChanged(MenuBuilder menu, boolean includeHidden);
}
