/** Stand-in for AndroidX's SupportMenuItem: a menu item (the framework's MenuItem). */
package androidx.core.internal.view;

import android.view.MenuItem;

/**
 * Adds none of AndroidX's own members, such as getSupportActionProvider, to MenuItem.
 */
public interface SupportMenuItem extends MenuItem {
}
