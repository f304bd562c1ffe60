/** Stand-in for AppCompat's MenuItemHoverListener: the pointer enters or leaves a menu item. */
package events;

import menu.MenuBuilder;
import menu.MenuItemInfo;

public interface EventListener {
    void onItemHoverEnter(MenuBuilder menu, MenuItemInfo item);

    void onItemHoverExit(MenuBuilder menu, MenuItemInfo item);
}
