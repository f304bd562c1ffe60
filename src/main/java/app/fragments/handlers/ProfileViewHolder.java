package app.fragments.handlers;

import android.view.View;
import android.widget.ImageView;

import me.grantland.widget.AutofitTextView;

import recycler.BaseViewHolder;

/**
 * The constructor leaves title and icon null, so they must be assigned before use.
 */
public final class ProfileViewHolder extends BaseViewHolder {

    public AutofitTextView title;

    public ImageView icon;

    public ProfileViewHolder(View view) {
        super(view);
    }
}
