package app.config;

import menu.MenuBuilder;

/** Hears a menu's configuration change. */
public interface ConfigListener {
    void onConfigChanged(MenuBuilder menu, boolean includeHidden);
}
