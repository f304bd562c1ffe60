package app.telvoza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

    public final class SubjectViewHolder extends o0.V_2 {
        public ImageView arrow;
        public ImageView icon;
        public LinearLayout layout;
        public TextView status;
        public TextView title;

        public SubjectViewHolder(View view) {
            super(view);
        }
    }
