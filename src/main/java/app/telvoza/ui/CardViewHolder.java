/*
 * Holds a row's layout and title view. Both start null, because the constructor only passes the
 * root view on to RecyclerView.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import me.grantland.widget.AutofitTextView;

    // نگهدارنده ویوهای یک آیتم لیست
    public final class CardViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout row;
        public AutofitTextView title;

        public CardViewHolder(View view) {
            super(view);
        }
    }
