/*
 * Holds the autofit name text and the row's LinearLayout container, so binding can set the name
 * and attach a click listener. Both fields start null.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import me.grantland.widget.AutofitTextView;

/**
 * Row of a teacher list on Teachers (ItemAdapter type 2): the name and the tappable container.
 */
public final class NameViewHolder extends RecyclerView.ViewHolder {
    public AutofitTextView nameText;
    public LinearLayout container;

    public NameViewHolder(View view) {
        // The views are looked up and assigned by the adapter that builds the holder.
        super(view);
    }
}
