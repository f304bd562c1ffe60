/**
 * Stand-in for AndroidX's RecyclerView (androidx.recyclerview.widget): a ViewGroup that shows one
 * item view per adapter item. When its adapter or layout manager is set, or the adapter's data
 * changes (y_2.a.b()), it creates a holder for each item (adapter f), binds it (adapter e) and adds
 * its view; on measure it stacks the views in the layout manager's line (vertical or horizontal)
 * or grid (spanCount cells across; staggered: the shortest lane first; right to left when the
 * manager says RTL). It scrolls its content by dragging and flinging, or grows to its content when
 * a scroll container around it leaves its height open. Item views take their own clicks.
 * Obfuscated members: x = the adapter, J(View) = the holder of an item view, a/b = attach/detach
 * a view at an index, o(View) = a child was detached, M() = a layout is running, z() = a label for
 * messages, M_3 = child attach listeners, E0 = holders whose accessibility change waits for the
 * layout to end.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;

import app.layout.ViewGroupLayout;
import app.layout.ViewLayoutParams;
import o0.V_2;
import o0.y_2;
import recycler.ChildLayoutParams;
import recycler.SmoothScroller;

public class RecyclerView extends ViewGroup {
    public y_2 x;
    public ArrayList M_3;
    public final ArrayList E0 = new ArrayList();

    private ViewGroupLayout layout;
    private DefaultItemAnimator itemAnimator;
    private final ArrayList<V_2> holders = new ArrayList<>();
    private final Runnable dataObserver = this::fill;
    private boolean inLayout;

    /** Where each item starts along the scrolling axis, and its cell across it. */
    private int[] mainStart = new int[0];
    private int[] cellIndex = new int[0];
    private int cellSize;
    private int contentMain;

    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private VelocityTracker velocityTracker;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFling = configuration.getScaledMinimumFlingVelocity();
        maxFling = configuration.getScaledMaximumFlingVelocity();
    }

    public void setAdapter(y_2 adapter) {
        if (x != null) {
            x.a.unregister(dataObserver);
        }
        x = adapter;
        if (adapter != null) {
            adapter.a.register(dataObserver);
        }
        scrollTo(0, 0);
        fill();
    }

    public void setLayoutManager(ViewGroupLayout manager) {
        if (layout != null) {
            layout.recyclerView = null;
        }
        layout = manager;
        if (manager != null) {
            manager.recyclerView = this;
        }
        fill();
    }

    public void setItemAnimator(DefaultItemAnimator animator) {
        itemAnimator = animator;
    }

    /** Every item keeps its own holder here, so a fixed size and a view cache change nothing. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setItemViewCacheSize(int size) {
    }

    /** Makes one holder per adapter item, binds it and adds its view, in item order. */
    private void fill() {
        for (int i = holders.size() - 1; i >= 0; i--) {
            if (x != null) {
                x.onViewDetached(holders.get(i));
            }
        }
        holders.clear();
        removeAllViews();
        if (x != null && layout != null) {
            int count = x.a();
            for (int position = 0; position < count; position++) {
                V_2 holder = x.f(this);
                x.e(holder, position);
                View view = holder.itemView;
                ChildLayoutParams params = toChildParams(view.getLayoutParams());
                params.holder = holder;
                holders.add(holder);
                addView(view, -1, params);
                if (isAttachedToWindow()) {
                    x.onViewAttached(holder);
                }
            }
        }
        requestLayout();
        invalidate();
    }

    private ChildLayoutParams toChildParams(ViewGroup.LayoutParams params) {
        if (params instanceof ViewLayoutParams) {
            return (ViewLayoutParams) params;
        }
        return params == null ? generateDefaultLayoutParams() : new ViewLayoutParams(params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (x != null) {
            for (V_2 holder : new ArrayList<>(holders)) {
                x.onViewAttached(holder);
            }
        }
    }

    public static V_2 J(View view) {
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params instanceof ChildLayoutParams ? ((ChildLayoutParams) params).holder : null;
    }

    public static void a(RecyclerView view, View child, int index, ViewGroup.LayoutParams params) {
        view.attachViewToParent(child, index, params);
    }

    public static void b(RecyclerView view, int index) {
        view.detachViewFromParent(index);
    }

    /** A child view was detached: its adapter hears of its holder. */
    public void o(View child) {
        V_2 holder = J(child);
        if (x != null && holder != null) {
            x.onViewDetached(holder);
        }
    }

    public boolean M() {
        return inLayout;
    }

    public String z() {
        return " " + super.toString() + ", adapter:" + x + ", layout:" + layout + ", context:" + getContext();
    }

    private boolean vertical() {
        return layout == null || layout.getOrientation() == LinearLayoutManager.VERTICAL;
    }

    private boolean rtl() {
        if (layout instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layout).R0();
        }
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        inLayout = true;
        boolean vertical = vertical();
        int spans = layout == null ? 1 : Math.max(1, layout.getSpanCount());
        boolean staggered = layout instanceof StaggeredGridLayoutManager;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossSpace = MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED
                ? -1 : Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding);
        int mainSpace = MeasureSpec.getMode(mainSpec) == MeasureSpec.EXACTLY
                ? Math.max(0, MeasureSpec.getSize(mainSpec) - mainPadding) : -1;
        int cell = crossSpace < 0 ? -1 : crossSpace / spans;

        int count = getChildCount();
        int widest = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int crossMargins = vertical ? params.leftMargin + params.rightMargin : params.topMargin + params.bottomMargin;
            int mainMargins = vertical ? params.topMargin + params.bottomMargin : params.leftMargin + params.rightMargin;
            int crossSize = vertical ? params.width : params.height;
            int mainSize = vertical ? params.height : params.width;
            int childCross = cell < 0
                    ? (crossSize >= 0 ? MeasureSpec.makeMeasureSpec(crossSize, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), crossMargins, crossSize);
            int childMain;
            if (mainSize >= 0) {
                childMain = MeasureSpec.makeMeasureSpec(mainSize, MeasureSpec.EXACTLY);
            } else if (mainSize == LayoutParams.MATCH_PARENT && mainSpace >= 0) {
                childMain = MeasureSpec.makeMeasureSpec(Math.max(0, mainSpace - mainMargins), MeasureSpec.EXACTLY);
            } else {
                childMain = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            if (vertical) {
                child.measure(childCross, childMain);
            } else {
                child.measure(childMain, childCross);
            }
            widest = Math.max(widest, (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossMargins);
        }
        cellSize = cell < 0 ? widest : cell;

        mainStart = new int[count];
        cellIndex = new int[count];
        int[] laneEnd = new int[spans];
        int rowStart = 0;
        int rowSize = 0;
        int placed = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int size = vertical
                    ? child.getMeasuredHeight() + params.topMargin + params.bottomMargin
                    : child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            if (staggered) {
                int lane = 0;
                for (int l = 1; l < spans; l++) {
                    if (laneEnd[l] < laneEnd[lane]) {
                        lane = l;
                    }
                }
                cellIndex[i] = lane;
                mainStart[i] = laneEnd[lane];
                laneEnd[lane] += size;
            } else {
                int column = placed % spans;
                if (column == 0 && placed > 0) {
                    rowStart += rowSize;
                    rowSize = 0;
                }
                cellIndex[i] = column;
                mainStart[i] = rowStart;
                rowSize = Math.max(rowSize, size);
            }
            placed++;
        }
        if (staggered) {
            contentMain = 0;
            for (int end : laneEnd) {
                contentMain = Math.max(contentMain, end);
            }
        } else {
            contentMain = rowStart + rowSize;
        }

        int crossWanted = (cell < 0 ? widest * Math.min(spans, Math.max(1, placed)) : crossSpace) + crossPadding;
        int mainWanted = contentMain + mainPadding;
        int measuredCross = resolveSize(Math.max(crossWanted, vertical ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight()), crossSpec);
        int measuredMain = resolveSize(Math.max(mainWanted, vertical ? getSuggestedMinimumHeight() : getSuggestedMinimumWidth()), mainSpec);
        if (vertical) {
            setMeasuredDimension(measuredCross, measuredMain);
        } else {
            setMeasuredDimension(measuredMain, measuredCross);
        }
        inLayout = false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        inLayout = true;
        boolean vertical = vertical();
        boolean rtl = vertical && rtl();
        int width = r - l;
        if (layout != null) {
            layout.width = width;
        }
        int count = Math.min(getChildCount(), mainStart.length);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int left;
            int top;
            if (vertical) {
                top = getPaddingTop() + mainStart[i] + params.topMargin;
                if (rtl) {
                    left = width - getPaddingRight() - cellIndex[i] * cellSize - params.rightMargin - w;
                } else {
                    left = getPaddingLeft() + cellIndex[i] * cellSize + params.leftMargin;
                }
            } else {
                left = getPaddingLeft() + mainStart[i] + params.leftMargin;
                top = getPaddingTop() + cellIndex[i] * cellSize + params.topMargin;
            }
            child.layout(left, top, left + w, top + h);
        }
        inLayout = false;
        for (Object pending : E0) {
            V_2 holder = (V_2) pending;
            if (holder.pendingAccessibilityState != -1) {
                holder.itemView.setImportantForAccessibility(holder.pendingAccessibilityState);
                holder.pendingAccessibilityState = -1;
            }
        }
        E0.clear();
        clampScroll();
    }

    private int maxScroll() {
        int viewport = vertical()
                ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, contentMain - viewport);
    }

    private int scrollPosition() {
        return vertical() ? getScrollY() : getScrollX();
    }

    private void scrollToOffset(int offset) {
        int clamped = Math.max(0, Math.min(offset, maxScroll()));
        if (vertical()) {
            scrollTo(getScrollX(), clamped);
        } else {
            scrollTo(clamped, getScrollY());
        }
    }

    private void clampScroll() {
        if (scrollPosition() > maxScroll()) {
            scrollToOffset(maxScroll());
        }
    }

    /** Scrolls until the item at the scroller's target position starts the visible area. */
    public void startSmoothScroll(SmoothScroller smoothScroller) {
        int position = smoothScroller.targetPosition;
        if (position < 0 || position >= mainStart.length) {
            return;
        }
        int target = Math.max(0, Math.min(mainStart[position], maxScroll()));
        int distance = target - scrollPosition();
        int duration = (int) Math.ceil(Math.abs(distance)
                * smoothScroller.calculateSpeedPerPixel(getResources().getDisplayMetrics()));
        scroller.forceFinished(true);
        if (vertical()) {
            scroller.startScroll(getScrollX(), getScrollY(), 0, distance, duration);
        } else {
            scroller.startScroll(getScrollX(), getScrollY(), distance, 0, duration);
        }
        animateScroll();
    }

    /** Moves the content one animation frame along the running scroll or fling. */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            boolean running = scroller.computeScrollOffset();
            scrollToOffset(vertical() ? scroller.getCurrY() : scroller.getCurrX());
            if (running && !scroller.isFinished()) {
                postOnAnimation(this);
            }
        }
    };

    private void animateScroll() {
        removeCallbacks(scrollStep);
        postOnAnimation(scrollStep);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return vertical() ? contentMain : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return vertical() ? getHeight() - getPaddingTop() - getPaddingBottom() : super.computeVerticalScrollExtent();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return vertical() ? super.computeHorizontalScrollRange() : contentMain;
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return vertical() ? super.computeHorizontalScrollExtent() : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                trackVelocity(event, true);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(event, false);
                if (!dragging && maxScroll() > 0) {
                    float moved = vertical() ? event.getY() - lastY : event.getX() - lastX;
                    if (Math.abs(moved) > touchSlop) {
                        startDrag(event);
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
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                scroller.forceFinished(true);
                trackVelocity(event, true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                trackVelocity(event, false);
                float moved = vertical() ? event.getY() - lastY : event.getX() - lastX;
                if (!dragging && maxScroll() > 0 && Math.abs(moved) > touchSlop) {
                    startDrag(event);
                    moved = 0;
                }
                if (dragging) {
                    scrollToOffset(scrollPosition() - Math.round(moved));
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging && velocityTracker != null) {
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    int velocity = Math.round(vertical() ? velocityTracker.getYVelocity() : velocityTracker.getXVelocity());
                    if (Math.abs(velocity) > minFling) {
                        fling(-velocity);
                    }
                }
                endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
            default:
                return true;
        }
    }

    private void startDrag(MotionEvent event) {
        dragging = true;
        lastX = event.getX();
        lastY = event.getY();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void endDrag() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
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

    private void fling(int velocity) {
        int max = maxScroll();
        if (vertical()) {
            scroller.fling(getScrollX(), getScrollY(), 0, velocity, 0, 0, 0, max);
        } else {
            scroller.fling(getScrollX(), getScrollY(), velocity, 0, 0, max, 0, 0);
        }
        animateScroll();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof ChildLayoutParams;
    }

    @Override
    protected ChildLayoutParams generateDefaultLayoutParams() {
        return new ViewLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ChildLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewLayoutParams(getContext(), attrs);
    }

    @Override
    protected ChildLayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return toChildParams(params);
    }
}
