/**
 * Stand-in for AndroidX's ViewPager (androidx.viewpager.widget): shows the pages of its adapter
 * (PagerAdapter) side by side, one page wide each, scrolled to the current one. It keeps the current
 * page and its neighbours instantiated (instantiateItem) and destroys the others (destroyItem); setCurrentItem
 * moves to a page (animated once laid out), a horizontal drag or fling turns the page, and the
 * OnPageChangeListeners hear of scrolling, the selected page and the scroll state.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;


public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /** Hears of page scrolling, the selected page and the scroll state. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private static final class Page {
        final int position;
        final Object object;

        Page(int position, Object object) {
            this.position = position;
            this.object = object;
        }
    }

    private PagerAdapter adapter;
    private int current;
    private int scrollState = SCROLL_STATE_IDLE;
    private final ArrayList<Page> pages = new ArrayList<>();
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };

    private final Scroller scroller;
    private final int touchSlop;
    private final int minFling;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledPagingTouchSlop();
        // AndroidX uses its own 400 dp per second fling threshold instead of the system minimum
        // read here.
        minFling = configuration.getScaledMinimumFlingVelocity();
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
            destroyPages(-1, -1);
        }
        adapter = newAdapter;
        current = 0;
        scroller.forceFinished(true);
        scrollTo(0, 0);
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            populate();
        }
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, isLaidOut());
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        int target = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = target != current;
        current = target;
        populate();
        int destination = target * pageWidth();
        if (smoothScroll && getWidth() > 0) {
            scroller.forceFinished(true);
            int distance = destination - getScrollX();
            if (distance != 0) {
                setScrollState(SCROLL_STATE_SETTLING);
                // AndroidX derives the settle duration from page distance or fling velocity,
                // capped at 600 ms; here it is 200 ms plus half the pixel distance, so a 1080 px
                // move gives 740, then 600.
                scroller.startScroll(getScrollX(), 0, distance, 0, Math.min(600, 200 + Math.abs(distance) / 2));
                removeCallbacks(settleStep);
                postOnAnimation(settleStep);
            }
        } else {
            scroller.forceFinished(true);
            scrollTo(destination, 0);
            pageScrolled(destination);
        }
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(target);
            }
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    /** Keeps the current page and its neighbours instantiated and destroys the others. */
    private void populate() {
        int count = adapter.getCount();
        int first = Math.max(0, current - 1);
        int last = Math.min(count - 1, current + 1);
        destroyPages(first, last);
        for (int position = first; position <= last; position++) {
            if (pageAt(position) == null) {
                pages.add(new Page(position, adapter.instantiateItem(this, position)));
            }
        }
        requestLayout();
    }

    /** Destroys the pages outside first..last (all of them when first is -1). */
    private void destroyPages(int first, int last) {
        for (int i = pages.size() - 1; i >= 0; i--) {
            Page page = pages.get(i);
            if (first < 0 || page.position < first || page.position > last) {
                pages.remove(i);
                adapter.destroyItem(this, page.position, page.object);
            }
        }
    }

    private Page pageAt(int position) {
        for (Page page : pages) {
            if (page.position == position) {
                return page;
            }
        }
        return null;
    }

    private Page pageOf(View child) {
        for (Page page : pages) {
            if (adapter.isViewFromObject(child, page.object)) {
                return page;
            }
        }
        return null;
    }

    private void dataSetChanged() {
        // Every page is destroyed and rebuilt, whereas AndroidX asks the adapter's getItemPosition
        // and by default keeps existing pages.
        destroyPages(-1, -1);
        int count = adapter.getCount();
        current = count == 0 ? 0 : Math.min(current, count - 1);
        if (count > 0) {
            populate();
        }
        scrollTo(current * pageWidth(), 0);
        requestLayout();
    }

    private int pageWidth() {
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidth, childHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Page page = adapter == null ? null : pageOf(child);
            if (child.getVisibility() == GONE || page == null) {
                continue;
            }
            int left = getPaddingLeft() + page.position * width;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        if (scroller.isFinished() && !dragging) {
            scrollTo(current * width, 0);
            pageScrolled(current * width);
        }
    }

    /** Moves the pages one animation frame along the running settle. */
    private final Runnable settleStep = new Runnable() {
        @Override
        public void run() {
            boolean running = scroller.computeScrollOffset();
            scrollTo(scroller.getCurrX(), 0);
            pageScrolled(scroller.getCurrX());
            if (running && !scroller.isFinished()) {
                postOnAnimation(this);
            } else {
                setScrollState(SCROLL_STATE_IDLE);
            }
        }
    };

    private void pageScrolled(int scrollX) {
        int width = pageWidth();
        if (width <= 0 || listeners.isEmpty()) {
            return;
        }
        int position = scrollX / width;
        int offsetPixels = scrollX - position * width;
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrolled(position, offsetPixels / (float) width, offsetPixels);
        }
    }

    private void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                dragging = !scroller.isFinished();
                trackVelocity(event, true);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(event, false);
                float dx = Math.abs(event.getX() - downX);
                if (!dragging && adapter != null && adapter.getCount() > 1
                        && dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    startDrag(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                trackVelocity(event, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(event, false);
                // Unlike AndroidX, which also requires the horizontal move to exceed the vertical
                // one, this checks only the touch slop.
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    startDrag(event);
                }
                if (dragging) {
                    int max = (adapter.getCount() - 1) * pageWidth();
                    // Drags past either end are clamped silently; AndroidX draws edge effects
                    // there.
                    int x = Math.max(0, Math.min(max, getScrollX() + Math.round(lastX - event.getX())));
                    scrollTo(x, 0);
                    pageScrolled(x);
                    lastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // AndroidX caps this at the system's maximum fling velocity; no cap applies
                    // here.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    int width = Math.max(1, pageWidth());
                    int target;
                    // AndroidX also demands a minimum drag distance before a fling counts and
                    // snaps at 40 or 60 percent by direction; this uses velocity alone and the
                    // half-page point, so on 1000 px pages a slow release at scrollX 1499 lands on
                    // page 1.
                    if (Math.abs(velocity) > minFling) {
                        target = velocity < 0 ? getScrollX() / width + 1 : getScrollX() / width;
                    } else {
                        target = (getScrollX() + width / 2) / width;
                    }
                    dragging = false;
                    scroller.forceFinished(true);
                    setCurrentItem(target, true);
                    if (getScrollX() == current * pageWidth()) {
                        setScrollState(SCROLL_STATE_IDLE);
                    }
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    setCurrentItem(current, true);
                }
                return true;
            default:
                return true;
        }
    }

    private void startDrag(MotionEvent event) {
        dragging = true;
        lastX = event.getX();
        scroller.forceFinished(true);
        setScrollState(SCROLL_STATE_DRAGGING);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void trackVelocity(MotionEvent event, boolean restart) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else if (restart) {
            velocityTracker.clear();
        }
        velocityTracker.addMovement(event);
    }
}
