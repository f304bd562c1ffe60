/*
 * Holds the text views of one device row for a RecyclerView. The constructor only passes the row
 * view to the superclass, so every field stays null until other code assigns it.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import me.grantland.widget.AutofitTextView;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public TextView create_at;
    public TextView info;
    public AutofitTextView title;
    public AutofitTextView status;

    public DeviceViewHolder(View itemView) {
        super(itemView);
    }
}
