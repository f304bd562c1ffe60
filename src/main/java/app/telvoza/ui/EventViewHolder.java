package app.telvoza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row of the notification list on events (ItemAdapter type 4).
 */
public final class EventViewHolder extends o0.V_2 {
    public TextView titleText;
    public TextView dateText;
    public TextView messageText;
    public ImageView iconImage;

    public EventViewHolder(View view) {
        // The views are looked up and assigned by the adapter that builds the holder.
        super(view);
    }
}
