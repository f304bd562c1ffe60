/** Stand-in for AppCompat's MenuItemImpl: an item of a MenuBuilder. */
package menu;

import items.SupportMenuItem;

public interface MenuItemInfo extends SupportMenuItem {
}
