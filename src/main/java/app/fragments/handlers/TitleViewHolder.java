/*
 * Holds one RecyclerView row whose title stays null until the binding code assigns it.
 */
package app.fragments.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public TitleViewHolder(View itemView) {
        super(itemView);
    }
}
