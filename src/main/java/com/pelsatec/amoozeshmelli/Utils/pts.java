/*
 * Builds a horizontal row of text tabs, one for each adapter item of a ViewPager2, and keeps it in
 * step with the pager both ways. A tab tap calls setCurrentItem, and the pager's page-change
 * callback then restyles the tabs and forwards the position to pageListener. setViewPager must be
 * called before any tab exists, because it creates the tabs and holds the pager that onClick uses.
 */
package com.pelsatec.amoozeshmelli.Utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.fragments.handlers.TabQuizPagerAdapter;

/**
 * Tab strip bound to a ViewPager2: one tab per page, titled from the pager's adapter. A tap on a
 * tab selects its page; the selected page's tab is shown bold and fully opaque, and the page
 * listener hears every selection.
 */
public class pts extends LinearLayout implements View.OnClickListener {

    /** Hears the page selected in the bound pager. */
    public interface PageChangeListener {
        void onPageSelected(int position);
    }

    public ViewPager2 pager;
    /**
     * This is read by tabParams both when tabs are created and when setShouldExpand reapplies the
     * params.
     */
    public boolean shouldExpand;
    /**
     * Tabs created later take this color, and setTextColor also recolors the existing tabs.
     */
    public int textColor = Color.WHITE;
    public PageChangeListener pageListener;

    public pts(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public pts(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager2 viewPager) {
        pager = viewPager;
        // Any existing tabs are cleared first, so calling this again rebuilds the strip for the
        // new adapter.
        removeAllViews();
        // A pager with no adapter gets no tabs.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(title(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 0, 24, 0);
            tab.setTextColor(textColor);
            // The tag holds the tab's page index, which onClick reads back as an Integer.
            tab.setTag(i);
            tab.setOnClickListener(this);
            addView(tab, tabParams());
        }
        // A new callback is registered on each call of setViewPager.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
                if (pageListener != null) {
                    pageListener.onPageSelected(position);
                }
            }
        });
        // The current page is styled right away instead of waiting for a page change.
        select(pager.getCurrentItem());
    }

    /** Expanded tabs share the strip's width equally. */
    public void setShouldExpand(boolean expand) {
        shouldExpand = expand;
        for (int i = 0; i < getChildCount(); i++) {
            // Only the layout params are replaced, so the switch also works after the tabs exist.
            getChildAt(i).setLayoutParams(tabParams());
        }
    }

    public void setTextColor(int color) {
        textColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    public void setOnPageChangeListener(PageChangeListener listener) {
        pageListener = listener;
    }

    @Override
    public void onClick(View tab) {
        pager.setCurrentItem((Integer) tab.getTag());
    }

    /**
     * The selected tab gets bold at alpha 1 and the others normal at alpha 0.6. A position with no
     * tab leaves every tab unselected.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
            tab.setAlpha(i == position ? 1f : 0.6f);
        }
    }

    /**
     * The title comes from TabQuizPagerAdapter.getPageTitle if the adapter is one. Otherwise the
     * label is one-based, so page 0 shows "1".
     */
    private CharSequence title(int position) {
        if (pager.getAdapter() instanceof TabQuizPagerAdapter) {
            return ((TabQuizPagerAdapter) pager.getAdapter()).getPageTitle(position);
        }
        return String.valueOf(position + 1);
    }

    private LinearLayout.LayoutParams tabParams() {
        // Width 0 with weight 1 splits the strip evenly; otherwise each tab is as wide as its
        // text.
        return shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }
}
