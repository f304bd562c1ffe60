/*
 * Caches the views of one ticket message: the sender name, the timestamp, a background layout, and
 * an AutoLinkTextView that turns links in the text into tappable spans.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luseen.autolinklibrary.AutoLinkTextView;

/**
 * One message of a ticket conversation on show_ticket (ItemAdapter type 6). fileList receives one
 * link per attachment.
 */
public final class TicketMessageViewHolder extends RecyclerView.ViewHolder {
    public TextView userName;
    public AutoLinkTextView messageText;
    public TextView timestamp;
    public LinearLayout background;
    /**
     * Holders are recycled, so links added for one message remain here unless binding clears this
     * layout first.
     */
    public LinearLayout fileList;

    public TicketMessageViewHolder(View view) {
        // The views are looked up and assigned by the adapter that builds the holder.
        super(view);
    }
}
