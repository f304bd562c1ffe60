/*
 * Holds five TextView slots for a RecyclerView row. The constructor leaves all of them null, so
 * whoever creates the holder must assign them.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextRowHolder extends RecyclerView.ViewHolder {
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    public TextView fourthText;
    public TextView fifthText;

    public TextRowHolder(View view) {
        super(view);
    }
}
