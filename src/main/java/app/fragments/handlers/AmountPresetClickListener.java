/*
 * Fills a shared amount field with a preset value when one of several preset buttons is tapped.
 * The button's position, fixed at construction, picks which preset is written.
 */
package app.fragments.handlers;

import android.view.View;
import android.widget.EditText;

public final class AmountPresetClickListener implements View.OnClickListener {
    public final EditText amountText;
    public final int position;

    public AmountPresetClickListener(EditText amountText, int position) {
        this.position = position;
        this.amountText = amountText;
    }

    @Override
    public final void onClick(View view) {
        // Position 0 writes 100000 and position 1 writes 200000. Every other value, including
        // negatives and positions past 2, writes 500000.
        switch (this.position) {
            case 0:
                this.amountText.setText("100000");
                return;
            case 1:
                this.amountText.setText("200000");
                return;
            default:
                this.amountText.setText("500000");
                return;
        }
    }
}
