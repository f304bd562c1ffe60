package app.telvoza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.elasticviews.ElasticLayout;

import me.grantland.widget.AutofitTextView;

    /**
     * Holds the row views of a list item. The constructor only stores the root, so each field
     * stays null until the creating code looks it up and assigns it.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public AutofitTextView title;
        public TextView subtitle;
        public TextView badge;
        public LinearLayout layout;
        public ImageView icon;
        public ElasticLayout container;

        public ItemViewHolder(View view) {
            super(view);
        }
    }
