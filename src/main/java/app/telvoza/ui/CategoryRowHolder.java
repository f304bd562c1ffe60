/*
 * A RecyclerView row holder with public fields for two texts, two icons and a container; the
 * constructor assigns none of them, so they stay null until set elsewhere.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryRowHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView detailView;
    public ImageView leftIconView;
    public ImageView rightIconView;
    public LinearLayout container;

    public CategoryRowHolder(View view) {
        super(view);
    }
}
