/**
 * Stand-in for AndroidX's RecyclerView.ViewHolder (androidx.recyclerview.widget), obfuscated as
 * o0.V_2; the one class of the holder group (also named RecyclerView.ViewHolder,
 * recycler.BaseViewHolder, app.recycler.BaseViewHolder). It holds its item view (a = itemView),
 * its state flags and the accessibility importance the RecyclerView saved or queued for it.
 */
package o0;

import android.view.View;

public class V_2 {
    /** Flag 0x80: the holder is ignored by its RecyclerView. */
    public static final int FLAG_IGNORE = 0x80;
    /** Flag 0x100: the holder's view is temporarily detached from its RecyclerView. */
    public static final int FLAG_TMP_DETACHED = 0x100;

    public final View a;
    public final View itemView;
    public int flags;
    public int pendingAccessibilityState = -1;
    public int savedImportantForAccessibility;

    public V_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.a = itemView;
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
