/*
 * Recomputes the payable amount when one of two wallet checkboxes changes, shows or hides a
 * details view, and writes the amount into a label. The shared one-element arrays carry the amount
 * and this box's use flag back to the code that holds them.
 */
package ui.purchase;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.auth.DynamicHelper;

/**
 * Recomputes the payable amount when one of the two wallet checkboxes changes. The single-element
 * arrays act as mutable cells shared with whoever created the listener, so they always hold the
 * latest amount and this box's use flag.
 */
public final class WalletCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * payable[0] is read and written. When this box is checked, the new amount starts from its
     * current value, so the other box's deduction stacks on top of it.
     */
    public final int[] payable;
    public final int[] useFlag;
    public final View details;
    public final CheckBox otherCheckBox;
    /**
     * price is the full amount, balance is what this box's wallet deducts, and otherBalance is
     * what the other box deducts.
     */
    public final int price;
    public final int balance;
    public final int otherBalance;
    public final TextView payableText;

    public WalletCheckedListener(View details, int[] payable, int balance, int[] useFlag, CheckBox otherCheckBox, int price, int otherBalance, TextView payableText, int mode) {
        this.mode = mode;
        this.details = details;
        this.payable = payable;
        this.balance = balance;
        this.useFlag = useFlag;
        this.otherCheckBox = otherCheckBox;
        this.price = price;
        this.otherBalance = otherBalance;
        this.payableText = payableText;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                if (isChecked) {
                    details.setVisibility(View.VISIBLE);
                    // Worked example: price 50000, balance 20000, otherBalance 10000. With the
                    // other box already checked, payable is 40000, so checking this box gives
                    // 20000.
                    payable[0] = payable[0] - this.balance;
                    // The use flag is 1 only while this box is checked.
                    useFlag[0] = 1;
                } else if (this.otherCheckBox.isChecked()) {
                    // Unchecking this box while the other is checked recomputes from price, giving
                    // 50000 - 10000 = 40000 in the example. details stays visible in that case.
                    payable[0] = this.price - this.otherBalance;
                    useFlag[0] = 0;
                } else {
                    // details is hidden only when both boxes are unchecked, and the amount resets
                    // to the full price.
                    details.setVisibility(View.GONE);
                    payable[0] = this.price;
                    useFlag[0] = 0;
                }
                // The amount is clamped at zero: a payable of 30000 with a balance of 45000 gives
                // -15000, which is stored as 0.
                if (payable[0] < 0) {
                    payable[0] = 0;
                }
                String label = "\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a ";
                // When payable is 0, the label shows only its fixed prefix. Otherwise it appends
                // the amount passed through DynamicHelper.formatPersianNumber, plus a fixed
                // suffix.
                if (payable[0] != 0) {
                    String amountText = String.valueOf(payable[0]);
                    label = "\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a " + DynamicHelper.formatPersianNumber(amountText) + " \u062a\u0648\u0645\u0627\u0646 ";
                }
                this.payableText.setText(label);
                return;
            // This branch repeats the mode 0 steps exactly, so mode does not change the behaviour.
            default:
                if (isChecked) {
                    details.setVisibility(View.VISIBLE);
                    payable[0] = payable[0] - this.balance;
                    useFlag[0] = 1;
                } else if (this.otherCheckBox.isChecked()) {
                    payable[0] = this.price - this.otherBalance;
                    useFlag[0] = 0;
                } else {
                    details.setVisibility(View.GONE);
                    payable[0] = this.price;
                    useFlag[0] = 0;
                }
                if (payable[0] < 0) {
                    payable[0] = 0;
                }
                String label2 = "\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a ";
                if (payable[0] != 0) {
                    String amountText2 = String.valueOf(payable[0]);
                    label2 = "\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a " + DynamicHelper.formatPersianNumber(amountText2) + " \u062a\u0648\u0645\u0627\u0646 ";
                }
                this.payableText.setText(label2);
                return;
        }
    }
}
