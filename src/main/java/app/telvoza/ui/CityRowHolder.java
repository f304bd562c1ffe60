/*
 * Holds the label TextView of one city row. label stays null until the code that builds the holder
 * sets it.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

    public final class CityRowHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public CityRowHolder(View view) {
            super(view);
        }
    }
