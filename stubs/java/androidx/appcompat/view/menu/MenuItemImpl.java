/** Stand-in for AppCompat's MenuItemImpl: an item of a MenuBuilder. */
package androidx.appcompat.view.menu;


import androidx.core.internal.view.SupportMenuItem;

/**
 * An interface here; AppCompat's MenuItemImpl is a final class.
 */
public interface MenuItemImpl extends SupportMenuItem {
}
