package app.telvoza.ui;

import android.view.View;
import android.widget.TextView;

import me.grantland.widget.AutofitTextView;

import o0.V_2;

/**
 * The constructor assigns no field, so each stays null until set from outside.
 */
public final class DeviceViewHolder extends V_2 {
    public TextView name;
    public TextView create_at;
    public TextView info;
    public AutofitTextView title;
    public AutofitTextView status;

    public DeviceViewHolder(View itemView) {
        super(itemView);
    }
}
