/*
 * Caches the single text view of a ticket-subject row, so each bind writes its label without
 * looking the view up again.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for mode 0 of TicketListAdapter. The label stays null until the adapter assigns it.
 */
public final class TicketSubjectRowHolder extends RecyclerView.ViewHolder {

    public TextView label;

    public TicketSubjectRowHolder(View itemView) {
        super(itemView);
    }
}
