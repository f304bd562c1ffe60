package app.telvoza.ui;

import android.view.View;
import android.widget.TextView;

/**
 * Row holder for mode 0 of TicketListAdapter. The label stays null until the adapter assigns it.
 */
public final class TextViewHolder2 extends o0.V_2 {

    public TextView label;

    public TextViewHolder2(View itemView) {
        super(itemView);
    }
}
