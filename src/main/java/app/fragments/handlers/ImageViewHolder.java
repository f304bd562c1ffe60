/*
 * Holds one RecyclerView row; the constructor only passes the view up, so image and caption stay
 * null until assigned.
 */
package app.fragments.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView caption;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
