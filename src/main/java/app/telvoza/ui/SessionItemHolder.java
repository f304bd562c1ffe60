/*
 * Caches the views of one active-device row: title, subtitle, date, expiry, current-name and info
 * texts, plus a device icon and a status icon. They are filled on each bind after RecyclerView
 * recycles the row.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the active-device list on Sessions (SessionListAdapter mode 0).
 */
public final class SessionItemHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView dateView;
    public TextView expiresView;
    public TextView currentNameView;
    public TextView infoView;
    public ImageView deviceIcon;
    public ImageView statusIcon;

    public SessionItemHolder(View view) {
        // The views are looked up and assigned by the adapter that builds the holder.
        super(view);
    }
}
