/*
 * Caches the five text views of a past-ticket row, so each bind of TicketListAdapter writes to
 * these fields instead of looking the views up again.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for non-zero modes of TicketListAdapter. The adapter fills every field right after
 * construction.
 */
public final class PastTicketRowHolder extends RecyclerView.ViewHolder {

    public TextView lastUpdate;
    public TextView status;
    public TextView stateBadge;
    public TextView subject;
    public TextView title;

    public PastTicketRowHolder(View itemView) {
        super(itemView);
    }
}
