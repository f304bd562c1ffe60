/*
 * View holder for one grade row, with a single public text view reference for the row's label.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * textView is not set here. The binder must assign it before use.
 */
public final class GradeRowHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public GradeRowHolder(View v) {
        super(v);
    }
}
