/**
 * Stand-in for ViewPager2's child attach-state listener on its inner RecyclerView (named
 * pager.PageChildListener by its callers, which find it in RecyclerView.M_3 and require each page
 * to fill the pager: match_parent in both directions).
 */
package pager;

public interface PageChildListener {
}
