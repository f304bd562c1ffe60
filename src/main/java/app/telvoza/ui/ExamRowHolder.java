/*
 * A RecyclerView row holder exposing title, subtitle, date and icon fields; the constructor leaves
 * all four unassigned.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ExamRowHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView dateView;
    public ImageView iconView;

    public ExamRowHolder(View view) {
        super(view);
    }
}
