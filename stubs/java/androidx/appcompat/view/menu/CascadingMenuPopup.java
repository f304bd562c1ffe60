/**
 * Stand-in for AppCompat's CascadingMenuPopup (androidx.appcompat.view.menu): the open menus of a
 * cascade (mShowingMenus, oldest first, each a CascadingMenuInfo) and the handler that runs its
 * delayed hover actions (mSubMenuHoverHandler).
 */
package androidx.appcompat.view.menu;

import android.os.Handler;

import java.util.ArrayList;

public class CascadingMenuPopup {
    public final Handler mSubMenuHoverHandler;
    public final ArrayList<CascadingMenuInfo> mShowingMenus = new ArrayList<>();

    /**
     * AppCompat's constructor takes context and anchor and makes this Handler itself.
     */
    public CascadingMenuPopup(Handler handler) {
        this.mSubMenuHoverHandler = handler;
    }

    /** One open menu of a cascade. */
    public static class CascadingMenuInfo {
        public final MenuBuilder menu;

        public CascadingMenuInfo(MenuBuilder menu) {
            this.menu = menu;
        }
    }
}
