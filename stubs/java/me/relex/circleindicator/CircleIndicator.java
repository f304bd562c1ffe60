package me.relex.circleindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for relex's CircleIndicator: one dot per page of the ViewPager it is given, the current
 * page's dot opaque and the others faint, in the indicator colour (setIndicatorColor, obfuscated c).
 * It follows the pager's selected page and its adapter's page count.
 */
public class CircleIndicator extends LinearLayout {
    private ViewPager pager;
    private int color = Color.WHITE;
    private int shownCount = -1;
    private int shownCurrent = -1;
    private final ViewPager.OnPageChangeListener follower = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            refresh();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    private final DataSetObserver counter = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }
    };

    public CircleIndicator(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(follower);
            if (pager.getAdapter() != null) {
                pager.getAdapter().unregisterDataSetObserver(counter);
            }
        }
        pager = viewPager;
        pager.addOnPageChangeListener(follower);
        if (pager.getAdapter() != null) {
            // relex leaves registering this observer to the caller; this stub registers it, but
            // only on the adapter present now.
            pager.getAdapter().registerDataSetObserver(counter);
        }
        shownCount = -1;
        refresh();
    }

    public void setIndicatorColor(int indicatorColor) {
        color = indicatorColor;
        shownCount = -1;
        refresh();
    }

    public void c(int indicatorColor) {
        setIndicatorColor(indicatorColor);
    }

    private void refresh() {
        if (pager == null) {
            return;
        }
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        int current = pager.getCurrentItem();
        if (count == shownCount && current == shownCurrent) {
            return;
        }
        if (count != shownCount) {
            removeAllViews();
            int size = (int) (8 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                LayoutParams lp = new LayoutParams(size, size);
                lp.setMargins(size / 2, 0, size / 2, 0);
                addView(dot, lp);
            }
        }
        for (int i = 0; i < count; i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(color);
            // relex animates dots between states; here the current dot just switches to alpha 255,
            // others 90, with no animation.
            circle.setAlpha(i == current ? 255 : 90);
            View dot = getChildAt(i);
            dot.setBackground(circle);
            dot.setSelected(i == current);
        }
        shownCount = count;
        shownCurrent = current;
    }
}
