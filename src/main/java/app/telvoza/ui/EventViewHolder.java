/*
 * Keeps the title, date, message and icon views of one notification row for binding. All four
 * start null, because the constructor only calls super.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the notification list on events (ItemAdapter type 4).
 */
public final class EventViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView dateText;
    public TextView messageText;
    public ImageView iconImage;

    public EventViewHolder(View view) {
        // The views are looked up and assigned by the adapter that builds the holder.
        super(view);
    }
}
