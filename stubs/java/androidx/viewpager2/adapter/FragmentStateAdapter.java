/**
 * Stand-in for AndroidX's FragmentStateAdapter (androidx.viewpager2.adapter): a ViewPager2
 * adapter whose pages are fragments. Each page is an empty container view; when the
 * container is attached, the page's fragment (made once by createFragment) is added into it
 * through the host fragment's child fragment manager, or its view is moved into it when the
 * fragment is already added. Subclasses give the page count (getItemCount) and createFragment.
 */
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Unlike AndroidX's FragmentStateAdapter, this one keeps fragments by position rather than by item
 * id, and never removes, saves or restores them. A page's fragment is added straight into its
 * container, and once made it is reused for that position even after the data changes.
 */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Fragment host;
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private final HashMap<RecyclerView.ViewHolder, Integer> positions = new HashMap<>();

    public FragmentStateAdapter(Fragment host) {
        this.host = host;
    }

    /** The fragment shown on the page at position. */
    public abstract Fragment createFragment(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setSaveEnabled(false);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(container) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        positions.put(holder, position);
        if (holder.itemView.isAttachedToWindow()) {
            onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Integer position = positions.get(holder);
        if (position == null) {
            return;
        }
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(position, fragment);
        }
        ViewGroup container = (ViewGroup) holder.itemView;
        if (!fragment.isAdded()) {
            host.getChildFragmentManager().beginTransaction()
                    .add(container.getId(), fragment, "f" + position)
                    .commitNowAllowingStateLoss();
            return;
        }
        View page = fragment.getView();
        if (page != null && page.getParent() != container) {
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        positions.remove(holder);
    }
}
