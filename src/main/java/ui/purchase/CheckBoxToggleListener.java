package ui.purchase;

import android.view.View;
import android.widget.CheckBox;

/**
 * Lets a click on another view toggle the checkbox. Both modes do the same thing.
 */
public final class CheckBoxToggleListener implements View.OnClickListener {
    public final int mode;
    public final CheckBox checkBox;

    public CheckBoxToggleListener(CheckBox checkBox, int i) {
        this.mode = i;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                CheckBox cb = this.checkBox;
                // A disabled checkbox stays as it is, as a direct tap would leave it.
                if (cb.isEnabled()) {
                    cb.setChecked(!cb.isChecked());
                }
                break;
            default:
                CheckBox cb2 = this.checkBox;
                if (cb2.isEnabled()) {
                    cb2.setChecked(!cb2.isChecked());
                }
                break;
        }
    }
}
