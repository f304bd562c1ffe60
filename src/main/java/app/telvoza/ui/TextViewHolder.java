package app.telvoza.ui;

import android.view.View;
import android.widget.TextView;

    public final class TextViewHolder extends o0.V_2 {
        public TextView label;

        public TextViewHolder(View view) {
            super(view);
        }
    }
