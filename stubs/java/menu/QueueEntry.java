/** Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo: one open menu of a cascade. */
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public class QueueEntry {
    public final MenuBuilder menu;

    public QueueEntry(MenuBuilder menu) {
        this.menu = menu;
    }
}
