/**
 * Stand-in for AndroidX's RecyclerView (androidx.recyclerview.widget): a ViewGroup that shows one
 * item view per adapter item. When its adapter or layout manager is set, or the adapter's data
 * changes (notifyDataSetChanged), it creates a holder for each item, binds it and adds
 * its view; on measure it stacks the views in the layout manager's line (vertical or horizontal)
 * or grid (spanCount cells across; staggered: the shortest lane first; right to left when the
 * manager says RTL). It scrolls its content by dragging and flinging, or grows to its content when
 * a scroll container around it leaves its height open. Item views take their own clicks.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    /**
     * Nothing here adds to or calls these listeners, and the interface below has no methods, so
     * unlike AndroidX no one hears of item views attaching or detaching.
     */
    public List<OnChildAttachStateChangeListener> mOnChildAttachStateListeners;
    /** Holders whose accessibility change waits for the running layout to end. */
    public final List<ViewHolder> mPendingAccessibilityImportanceChange = new ArrayList<>();

    private Adapter adapter;
    private LayoutManager layout;
    private ItemAnimator itemAnimator;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };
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

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        scrollTo(0, 0);
        fill();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager manager) {
        if (layout != null) {
            layout.mRecyclerView = null;
        }
        layout = manager;
        if (manager != null) {
            // A manager already set on another RecyclerView is taken over silently, and that other
            // view keeps using it; AndroidX throws IllegalArgumentException instead.
            manager.mRecyclerView = this;
        }
        fill();
    }

    public void setItemAnimator(ItemAnimator animator) {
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
            if (adapter != null) {
                adapter.onViewDetachedFromWindow(holders.get(i));
            }
        }
        holders.clear();
        removeAllViews();
        if (adapter != null && layout != null) {
            int count = adapter.getItemCount();
            // Every item gets its own holder, created and bound now, so an adapter of 1000 items
            // makes 1000 views; AndroidX binds only the items in view and recycles their holders
            // while scrolling.
            for (int position = 0; position < count; position++) {
                ViewHolder holder = adapter.createViewHolder(this, adapter.getItemViewType(position));
                adapter.bindViewHolder(holder, position);
                View view = holder.itemView;
                LayoutParams params = toChildParams(view.getLayoutParams());
                params.mViewHolder = holder;
                holders.add(holder);
                addView(view, -1, params);
                if (isAttachedToWindow()) {
                    adapter.onViewAttachedToWindow(holder);
                }
            }
        }
        requestLayout();
        invalidate();
    }

    private LayoutParams toChildParams(ViewGroup.LayoutParams params) {
        if (params instanceof LayoutParams) {
            return (LayoutParams) params;
        }
        return params == null ? generateDefaultLayoutParams() : new LayoutParams(params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null) {
            for (ViewHolder holder : new ArrayList<>(holders)) {
                adapter.onViewAttachedToWindow(holder);
            }
        }
    }

    public static ViewHolder getChildViewHolderInt(View view) {
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params instanceof LayoutParams ? ((LayoutParams) params).mViewHolder : null;
    }

    @Override
    public void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
        super.attachViewToParent(child, index, params);
    }

    @Override
    public void detachViewFromParent(int index) {
        super.detachViewFromParent(index);
    }

    /** A child view was detached: its adapter hears of its holder. */
    public void dispatchChildDetached(View child) {
        ViewHolder holder = getChildViewHolderInt(child);
        if (adapter != null && holder != null) {
            adapter.onViewDetachedFromWindow(holder);
        }
    }

    public boolean isComputingLayout() {
        // True only inside onMeasure and onLayout; AndroidX also reports true during its scroll
        // passes.
        return inLayout;
    }

    public String exceptionLabel() {
        return " " + super.toString() + ", adapter:" + adapter + ", layout:" + layout + ", context:" + getContext();
    }

    private boolean vertical() {
        return layout == null || layout.getOrientation() == LinearLayoutManager.VERTICAL;
    }

    private boolean rtl() {
        if (layout instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layout).isLayoutRTL();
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
        // Only a vertical layout is mirrored for right-to-left; AndroidX also runs a horizontal
        // LinearLayoutManager from the right in RTL, which this stub keeps left to right.
        boolean rtl = vertical && rtl();
        int width = r - l;
        if (layout != null) {
            layout.mWidth = width;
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
        for (ViewHolder holder : mPendingAccessibilityImportanceChange) {
            // Every queued state is applied, including for holders that are ignored or whose view
            // is no longer a child; AndroidX skips those.
            if (holder.pendingAccessibilityState != -1) {
                holder.itemView.setImportantForAccessibility(holder.pendingAccessibilityState);
                holder.pendingAccessibilityState = -1;
            }
        }
        mPendingAccessibilityImportanceChange.clear();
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

    /**
     * Scrolls by changing the view's own scroll offset, so getScrollX and getScrollY move and
     * child positions stay put; AndroidX keeps those offsets at zero, moves the children instead,
     * and its scrollTo only logs a warning.
     */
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
    void startSmoothScroll(LinearSmoothScroller smoothScroller) {
        int position = smoothScroller.getTargetPosition();
        if (position < 0 || position >= mainStart.length) {
            return;
        }
        // The item's start is always brought to the top or left edge, clamped at the content's
        // end; AndroidX's LinearSmoothScroller stops once the item is fully visible, which puts it
        // at the bottom edge when scrolling down.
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
        // Every event is consumed, even with no layout manager or nothing to scroll, where
        // AndroidX returns false when no layout manager is set.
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
        return params instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Wrap-content params come back even when no layout manager is set, where AndroidX throws
        // IllegalStateException; this stub also never asks the manager for its own params.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return toChildParams(params);
    }


    /**
     * An item view and what the RecyclerView keeps about it: its state flags and the accessibility
     * importance saved or queued for it.
     */
    public abstract static class ViewHolder {
        /** Flag 0x80: the holder is ignored by its RecyclerView. */
        public static final int FLAG_IGNORE = 0x80;
        /** Flag 0x100: the holder's view is temporarily detached from its RecyclerView. */
        public static final int FLAG_TMP_DETACHED = 0x100;

        public final View itemView;
        public int flags;
        public int pendingAccessibilityState = -1;
        public int savedImportantForAccessibility;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final boolean shouldIgnore() {
            return (flags & FLAG_IGNORE) != 0;
        }

        public final boolean isTmpDetached() {
            return (flags & FLAG_TMP_DETACHED) != 0;
        }

        public final void addFlags(int added) {
            flags |= added;
        }

        @Override
        public String toString() {
            return "ViewHolder{" + Integer.toHexString(hashCode()) + " flags=" + flags + " view=" + itemView + "}";
        }
    }

    /** Makes and binds a holder for each item, and tells its RecyclerViews when the data changes. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            // The holder is returned as made; AndroidX also records its view type in it and throws
            // IllegalStateException if the item view already has a parent.
            return onCreateViewHolder(parent, viewType);
        }

        public final void bindViewHolder(VH holder, int position) {
            // Only onBindViewHolder runs; AndroidX also stores the position in the holder and sets
            // its bound flag.
            onBindViewHolder(holder, position);
        }

        /** The holder's view was attached to the RecyclerView's window. */
        public void onViewAttachedToWindow(VH holder) {
        }

        /** The holder's view was detached from the RecyclerView. */
        public void onViewDetachedFromWindow(VH holder) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // A second registration of the same observer is ignored; android.database.Observable,
            // which AndroidX's adapter uses, throws IllegalStateException for it and
            // IllegalArgumentException for null.
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            // Removing an observer that is not registered does nothing here; AndroidX throws
            // IllegalStateException.
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onChanged();
            }
        }

        /** One item changed: the stand-in rebinds the whole list. */
        public final void notifyItemChanged(int position) {
            // It drops and recreates every holder, rather than rebinding the one item's holder in
            // place as AndroidX does.
            notifyDataSetChanged();
        }
    }

    /** Animates the items' changes; the stand-in keeps it and runs no item animation. */
    public abstract static class ItemAnimator {
    }

    /** Hears that an adapter's data changed. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    /**
     * The base of the layout managers. It tells its RecyclerView how to arrange the item views
     * (getOrientation, getSpanCount; the RecyclerView does the placing) and answers about the
     * laid-out children.
     */
    public abstract static class LayoutManager {
        /** The RecyclerView this manager is set on, or null. */
        RecyclerView mRecyclerView;
        /** The RecyclerView's width at its last layout. */
        private int mWidth;

        /** 1 = vertical (items stacked top to bottom), 0 = horizontal. */
        public int getOrientation() {
            return 1;
        }

        /** Items side by side across the scrolling direction. */
        public int getSpanCount() {
            return 1;
        }

        public View getChildAt(int index) {
            return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
        }

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public int getWidth() {
            return mWidth;
        }

        public int getPaddingRight() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingRight();
        }

        public int getLayoutDirection() {
            return mRecyclerView == null ? View.LAYOUT_DIRECTION_LTR : mRecyclerView.getLayoutDirection();
        }

        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            // The base manager scrolls here; AndroidX's base LayoutManager only logs that
            // subclasses must override this, and LinearLayoutManager supplies the scroll.
            LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }

        public void startSmoothScroll(LinearSmoothScroller smoothScroller) {
            if (mRecyclerView != null) {
                mRecyclerView.startSmoothScroll(smoothScroller);
            }
        }
    }

    /**
     * The margins of an item view, the holder that owns it, and the insets its decorations add
     * around it (none are added here, so they stay empty).
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /** The holder whose item view carries these params. */
        ViewHolder mViewHolder;
        public final Rect mDecorInsets = new Rect();

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) source;
                leftMargin = margins.leftMargin;
                topMargin = margins.topMargin;
                rightMargin = margins.rightMargin;
                bottomMargin = margins.bottomMargin;
                if (margins.isMarginRelative()) {
                    setMarginStart(margins.getMarginStart());
                    setMarginEnd(margins.getMarginEnd());
                }
            }
        }
    }

    /** The state of a layout; the stand-in keeps none. */
    public static class State {
    }

    /** Hears when child views are attached to or detached from a RecyclerView. */
    public interface OnChildAttachStateChangeListener {
    }
}
