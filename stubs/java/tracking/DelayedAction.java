/**
 * Stand-in for AppCompat's cascading-menu hover action (R8 kind: case 5): run 200 ms after the
 * pointer rests on an item, it closes the menu that followed the hovered one and opens the item's
 * submenu.
 */
package tracking;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.CascadingMenuPopup;

public final class DelayedAction implements Runnable {
    private final CascadingMenuPopup.CascadingMenuInfo next;
    private final MenuItemImpl item;
    private final MenuBuilder menu;
    private final int kind;

    public DelayedAction(Object callback, CascadingMenuPopup.CascadingMenuInfo next, MenuItemImpl item, MenuBuilder menu, int kind) {
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 5) {
            throw new IllegalStateException("Unknown case " + kind);
        }
        if (next != null) {
            // close() closes every open menu; AppCompat's own action calls close(false) to close
            // only that one.
            next.menu.close();
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performIdentifierAction(item.getItemId(), 0);
        }
    }
}
