/*
 * Keeps a tile's caption and image references so binding can reach them without repeated lookups.
 * Both fields start null until they are set.
 */
package app.fragments.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import me.grantland.widget.AutofitTextView;

/**
 * Tile of the lesson grid on Tab_home (ItemAdapter type 9): caption and image.
 */
public final class HomeItemViewHolder extends RecyclerView.ViewHolder {
    public AutofitTextView captionText;
    public ImageView image;

    public HomeItemViewHolder(View view) {
        // The views are looked up and assigned by the adapter that builds the holder.
        super(view);
    }
}
