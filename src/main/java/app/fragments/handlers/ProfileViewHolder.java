/*
 * Holds one profile list row. title and icon start out null and must be assigned after
 * construction, before they are used.
 */
package app.fragments.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import me.grantland.widget.AutofitTextView;

public final class ProfileViewHolder extends RecyclerView.ViewHolder {

    public AutofitTextView title;

    public ImageView icon;

    public ProfileViewHolder(View view) {
        super(view);
    }
}
