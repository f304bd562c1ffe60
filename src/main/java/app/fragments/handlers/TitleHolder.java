/*
 * Row holder for QuizAdapter's non-zero modes; titleView stays null until the adapter assigns it
 * after construction.
 */
package app.fragments.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public TitleHolder(
            final View itemView) {
        super(itemView);
    }
}
