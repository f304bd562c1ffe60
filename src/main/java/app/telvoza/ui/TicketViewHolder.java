package app.telvoza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

    // نگهدارنده ویوهای هر آیتم لیست
    public final class TicketViewHolder extends o0.V_2 {
        /**
         * The constructor assigns none of these. Whoever creates the holder has to look them up
         * and set them.
         */
        public TextView date;
        public ImageView icon;
        public TextView title;

        public TicketViewHolder(View view) {
            super(view);
        }
    }
