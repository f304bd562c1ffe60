package app.telvoza.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * textView is not set here. The binder must assign it before use.
 */
public final class TextRowHolder2 extends RecyclerView.ViewHolder {
    public TextView textView;

    public TextRowHolder2(View v) {
        super(v);
    }
}
