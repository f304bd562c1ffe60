package app.fragments.handlers;

import android.view.View;
import android.widget.ImageView;

import me.grantland.widget.AutofitTextView;

import o0.V_2;

/**
 * The constructor leaves title and icon null, so they must be assigned before use.
 */
public final class ProfileViewHolder extends V_2 {

    public AutofitTextView title;

    public ImageView icon;

    public ProfileViewHolder(View view) {
        super(view);
    }
}
