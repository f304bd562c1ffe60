/*
 * Keeps the name, value and social icon views of one contact row. The constructor leaves all three
 * null, so binding must assign them before use.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the contact list on aboutus (ItemAdapter type 3): title, value and social icon.
 */
public final class AboutItemViewHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public TextView valueText;
    public ImageView socialIcon;

    public AboutItemViewHolder(View view) {
        // The views are looked up and assigned by the adapter that builds the holder.
        super(view);
    }
}
