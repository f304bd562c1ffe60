/** Stand-in for AndroidX's SupportMenuItem: a menu item (the framework's MenuItem). */
package items;

import android.view.MenuItem;

public interface SupportMenuItem extends MenuItem {
}
