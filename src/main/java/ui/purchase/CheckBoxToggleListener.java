/*
 * A click listener that flips a checkbox's checked state, so a click on another view can toggle
 * the box. Both mode branches do the same thing, and a disabled box is left as it is.
 */
package ui.purchase;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxToggleListener implements View.OnClickListener {
    public final int mode;
    public final CheckBox checkBox;

    public CheckBoxToggleListener(CheckBox checkBox, int mode) {
        this.mode = mode;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                if (checkBox.isEnabled()) {
                    // setChecked with a changed state also fires any OnCheckedChangeListener set
                    // on the box.
                    checkBox.setChecked(!checkBox.isChecked());
                }
                break;
            default:
                if (checkBox.isEnabled()) {
                    checkBox.setChecked(!checkBox.isChecked());
                }
                break;
        }
    }
}
