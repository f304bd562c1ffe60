/**
 * Stand-in for AndroidX's DefaultItemAnimator (androidx.recyclerview.widget). The app only
 * refreshes whole lists (the adapter's notifyDataSetChanged), which AndroidX does not animate
 * either, so the RecyclerView keeps it and runs no item animation.
 */
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
