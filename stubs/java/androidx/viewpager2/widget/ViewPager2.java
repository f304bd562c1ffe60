/**
 * Stand-in for AndroidX's ViewPager2 (androidx.viewpager2.widget): pages from a RecyclerView
 * adapter (o0.y_2, e.g. the fragment pages of androidx.viewpager2.adapter.d), shown one page wide
 * each in an inner horizontal RecyclerView scrolled to the current page. setCurrentItem moves to a
 * page (animated once laid out), a horizontal drag or fling turns the page when user input is
 * enabled, and the OnPageChangeCallbacks hear of scrolling, the selected page and the scroll
 * state. Obfuscated fields: p = the current page, D = user input enabled, s = the inner layout
 * manager (its z() is the layout direction).
 */
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import o0.y_2;

public class ViewPager2 extends ViewGroup {
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /** Hears of page scrolling, the selected page and the scroll state. */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    public int p;
    public boolean D = true;
    public final LinearLayoutManager s = new LinearLayoutManager(LinearLayoutManager.HORIZONTAL);

    private final RecyclerView pages;
    private y_2 adapter;
    private int scrollState = SCROLL_STATE_IDLE;
    private final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final Runnable dataObserver = this::dataSetChanged;

    private final Scroller scroller;
    private final int touchSlop;
    private final int minFling;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context) {
            // The pager turns the pages itself; the inner list takes no drag of its own.
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return false;
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return false;
            }
        };
        pages.setId(View.generateViewId());
        pages.setLayoutManager(s);
        addView(pages, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledPagingTouchSlop();
        minFling = configuration.getScaledMinimumFlingVelocity();
    }

    public void setAdapter(y_2 newAdapter) {
        if (adapter != null) {
            adapter.a.unregister(dataObserver);
        }
        adapter = newAdapter;
        p = 0;
        scroller.forceFinished(true);
        pages.setAdapter(newAdapter);
        pages.scrollTo(0, 0);
        if (newAdapter != null) {
            newAdapter.a.register(dataObserver);
        }
    }

    public y_2 getAdapter() {
        return adapter;
    }

    public int getOrientation() {
        return ORIENTATION_HORIZONTAL;
    }

    public int getCurrentItem() {
        return p;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, isLaidOut());
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.a() <= 0) {
            return;
        }
        int target = Math.max(0, Math.min(item, adapter.a() - 1));
        boolean changed = target != p;
        p = target;
        int destination = target * pageWidth();
        scroller.forceFinished(true);
        int distance = destination - pages.getScrollX();
        if (smoothScroll && getWidth() > 0 && distance != 0) {
            setScrollState(SCROLL_STATE_SETTLING);
            scroller.startScroll(pages.getScrollX(), 0, distance, 0, Math.min(600, 200 + Math.abs(distance) / 2));
            removeCallbacks(settleStep);
            postOnAnimation(settleStep);
        } else {
            pages.scrollTo(destination, 0);
            pageScrolled(destination);
        }
        if (changed) {
            for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                callback.onPageSelected(target);
            }
        }
    }

    public void setUserInputEnabled(boolean enabled) {
        D = enabled;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.remove(callback);
    }

    private void dataSetChanged() {
        int count = adapter.a();
        p = count == 0 ? 0 : Math.min(p, count - 1);
        requestLayout();
    }

    private int pageWidth() {
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        int width = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        int height = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        pages.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        pages.layout(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + pages.getMeasuredWidth(), getPaddingTop() + pages.getMeasuredHeight());
        if (scroller.isFinished() && !dragging) {
            pages.scrollTo(p * pageWidth(), 0);
            pageScrolled(p * pageWidth());
        }
    }

    /** Moves the pages one animation frame along the running settle. */
    private final Runnable settleStep = new Runnable() {
        @Override
        public void run() {
            boolean running = scroller.computeScrollOffset();
            pages.scrollTo(scroller.getCurrX(), 0);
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
        if (width <= 0 || callbacks.isEmpty()) {
            return;
        }
        int position = scrollX / width;
        int offsetPixels = scrollX - position * width;
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageScrolled(position, offsetPixels / (float) width, offsetPixels);
        }
    }

    private void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageScrollStateChanged(state);
        }
    }

    private boolean hasPages() {
        return adapter != null && adapter.a() > 1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                dragging = false;
                trackVelocity(event, true);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(event, false);
                float dx = Math.abs(event.getX() - downX);
                if (!dragging && hasPages() && dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    if (D) {
                        startDrag(event);
                    } else {
                        dragging = true;
                    }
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
        if (!hasPages()) {
            return false;
        }
        if (!D) {
            // Drags are taken from the pages but turn no page while user input is off.
            dragging = false;
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                trackVelocity(event, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(event, false);
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    startDrag(event);
                }
                if (dragging) {
                    int max = (adapter.a() - 1) * pageWidth();
                    int x = Math.max(0, Math.min(max, pages.getScrollX() + Math.round(lastX - event.getX())));
                    pages.scrollTo(x, 0);
                    pageScrolled(x);
                    lastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    int width = Math.max(1, pageWidth());
                    int target;
                    if (Math.abs(velocity) > minFling) {
                        target = velocity < 0 ? pages.getScrollX() / width + 1 : pages.getScrollX() / width;
                    } else {
                        target = (pages.getScrollX() + width / 2) / width;
                    }
                    dragging = false;
                    setCurrentItem(target, true);
                    if (pages.getScrollX() == p * pageWidth()) {
                        setScrollState(SCROLL_STATE_IDLE);
                    }
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    setCurrentItem(p, true);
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
