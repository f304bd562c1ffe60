/**
 * Stand-in for AndroidX's ViewPager2 (androidx.viewpager2.widget): pages from a RecyclerView
 * adapter (e.g. the fragment pages of androidx.viewpager2.adapter.FragmentStateAdapter), shown through the
 * ViewPager stand-in inside it, which pages them (setCurrentItem, drag and fling); each page is a
 * view holder made and bound by the adapter, and the OnPageChangeCallbacks hear of scrolling, the
 * selected page and the scroll state. Obfuscated field: s = the layout manager.
 */
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Unlike AndroidX's ViewPager2, which lays pages out in its own RecyclerView through its layout
 * manager, this one shows them through a ViewPager, so s lays nothing out. Orientation is always
 * horizontal and user input is always enabled, with no setters for either. dataObserver handles
 * only onChanged, so range notices such as notifyItemInserted or notifyItemRemoved reach no
 * handler here. There is also no unregisterOnPageChangeCallback.
 */
public class ViewPager2 extends FrameLayout {
    public static final int ORIENTATION_HORIZONTAL = 0;

    /** Hears of page scrolling, the selected page and the scroll state. */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    private int mCurrentItem;
    private final boolean mUserInputEnabled = true;
    public final LinearLayoutManager s;

    private final ViewPager pager;
    private RecyclerView.Adapter adapter;
    private final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();

    /** The adapter's view holders as the ViewPager's pages. */
    private final PagerAdapter holderPages = new PagerAdapter() {
        @Override
        public int getCount() {
            return adapter == null ? 0 : adapter.getItemCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(container, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            holder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    adapter.onViewAttachedToWindow(holder);
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                }
            });
            container.addView(holder.itemView);
            return holder;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.onViewDetachedFromWindow((RecyclerView.ViewHolder) object);
            container.removeView(((RecyclerView.ViewHolder) object).itemView);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((RecyclerView.ViewHolder) object).itemView;
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        s = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                    callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
                for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                    callback.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                    callback.onPageScrollStateChanged(state);
                }
            }
        });
        addView(pager, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
            pager.setAdapter(null);
        }
        adapter = newAdapter;
        mCurrentItem = 0;
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(dataObserver);
            pager.setAdapter(holderPages);
        }
    }

    private void dataSetChanged() {
        holderPages.notifyDataSetChanged();
        mCurrentItem = pager.getCurrentItem();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public int getOrientation() {
        return ORIENTATION_HORIZONTAL;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public boolean isUserInputEnabled() {
        return mUserInputEnabled;
    }

    public void setCurrentItem(int item) {
        pager.setCurrentItem(item);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        pager.setCurrentItem(item, smoothScroll);
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }
}
