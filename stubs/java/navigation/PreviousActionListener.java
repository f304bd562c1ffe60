/**
 * Stand-in for ViewPager2's page-back accessibility command (an AndroidX lambda, named
 * navigation.PreviousActionListener by its callers; made with a case id and its accessibility
 * helper): on the ViewPager2 it acts on, it turns to the previous page while user input is
 * enabled.
 */
package navigation;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import widget.ViewAction;

public final class PreviousActionListener implements ViewAction {
    public final int code;
    public final Object owner;

    public PreviousActionListener(int code, Object owner) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public boolean perform(View view) {
        ViewPager2 pager = (ViewPager2) view;
        if (pager.isUserInputEnabled()) {
            pager.setCurrentItem(pager.getCurrentItem() - 1, true);
        }
        return true;
    }
}
