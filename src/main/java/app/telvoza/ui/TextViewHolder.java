package app.telvoza.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

    public final class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public TextViewHolder(View view) {
            super(view);
        }
    }
