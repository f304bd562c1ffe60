/*
 * Caches the views of a ticket row as public fields, so the adapter writes them on each bind. They
 * are the date, title, info, update-time, subject, status and state texts, plus an icon.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

    // نگهدارنده ویوهای هر آیتم لیست
    public final class TicketRowHolder extends RecyclerView.ViewHolder {
        /**
         * The constructor assigns none of these. Whoever creates the holder has to look them up
         * and set them.
         */
        public TextView date;
        public ImageView icon;
        public TextView title;
        /** The ticket row of the tickets list (ItemAdapter type 7) fills these. */
        public TextView info;
        public TextView updatedAt;
        public TextView subject;
        public TextView status;
        public TextView state;

        public TicketRowHolder(View view) {
            super(view);
        }
    }
