/*
 * Click listener that flips the stored CheckBox when the view it is attached to is clicked, and
 * does nothing while the box is disabled; a flip also fires the box's own change listener.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.CheckBox;

public final class CheckToggleListener implements View.OnClickListener {
    public final int mode;
    public final CheckBox checkBox;

    public CheckToggleListener(CheckBox checkBox, int mode) {
        this.mode = mode;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        CheckBox checkBox = this.checkBox;
        if (checkBox.isEnabled()) {
            checkBox.setChecked(!checkBox.isChecked());
        }
    }
}
