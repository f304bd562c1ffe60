/*
 * Checkbox logic for the videolist purchase dialog, following the same pattern as
 * SingleCheckListener. Here the running total is an int field of the activity, and the base amount
 * is price plus giftPrice. Mode 0 handles the wallet box and sets walletUsed; any other mode
 * handles the gift-wallet box and sets giftUsed. Checking a box subtracts that balance from the
 * current total and clamps at zero. Unchecking rebuilds from the base, less the other balance if
 * its box is still checked. Each path rewrites the AutofitTextView with the formatted total or,
 * when clamped, the label alone.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.auth.DynamicHelper;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.videolist;

import me.grantland.widget.AutofitTextView;

public final class WalletCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ConstraintLayout layout;
    /**
     * price and giftPrice are integer strings, and their sum is the amount before any balance is
     * applied.
     */
    public final String price;
    public final String giftPrice;
    public final videolist owner;
    public final AutofitTextView priceView;
    // the checkbox of the other payment source
    public final CheckBox checkBox;
    public final int mode;

    public WalletCheckListener(videolist owner, ConstraintLayout refundLayout, AutofitTextView totalPrice, CheckBox walletCheck, String price, String giftPrice, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.layout = refundLayout;
        this.priceView = totalPrice;
        this.checkBox = walletCheck;
        this.price = price;
        this.giftPrice = giftPrice;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0: {
                ConstraintLayout refundLayout = this.layout;
                AutofitTextView totalPriceView = this.priceView;
                videolist activity = this.owner;
                if (isChecked) {
                    refundLayout.setVisibility(View.VISIBLE);
                    // The field is reduced in place and the new value tested. Example: a total of
                    // 50000 with a wallet of 20000 gives 30000; a wallet of 60000 gives -10000,
                    // which is reset to 0.
                    if ((activity.totalPrice -= Integer.parseInt(MainActivity.prefs.getString("nvbe73524wdyc8rgto95ht9h6it", " "))) < 0) {
                        activity.totalPrice = 0;
                        // A clamped total shows only the leading label, with no amount.
                        totalPriceView.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a ");
                    } else {
                        DynamicHelper helper = MainActivity.helper;
                        String total = String.valueOf(activity.totalPrice);
                        helper.getClass();
                        totalPriceView.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a "
                                + DynamicHelper.formatPersianNumber(total) + " \u062a\u0648\u0645\u0627\u0646 ");
                    }
                    activity.walletUsed = 1;
                } else {
                    boolean otherChecked = this.checkBox.isChecked();
                    if (!otherChecked) {
                        // The refund layout hides only when neither box is checked.
                        refundLayout.setVisibility(View.GONE);
                        int value = Integer.parseInt(this.price);
                        // Example: price 40000 and giftPrice 10000 rebuild the total to 50000.
                        activity.totalPrice = Integer.parseInt(this.giftPrice) + value;
                    } else {
                        int value = Integer.parseInt(this.price);
                        // With the gift box still checked, its balance comes off the rebuilt base:
                        // 50000 less 8000 gives 42000.
                        activity.totalPrice = Integer.parseInt(this.giftPrice) + value
                                - Integer.parseInt(MainActivity.prefs.getString("zasqe243dey36rwdfwdw7tdw", " "));
                    }
                    activity.walletUsed = 0;
                    // This also catches a gift balance larger than the base.
                    if (activity.totalPrice < 0) {
                        activity.totalPrice = 0;
                        totalPriceView.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a ");
                    } else {
                        DynamicHelper helper = MainActivity.helper;
                        String total = String.valueOf(activity.totalPrice);
                        helper.getClass();
                        totalPriceView.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a "
                                + DynamicHelper.formatPersianNumber(total) + " \u062a\u0648\u0645\u0627\u0646 ");
                    }
                }
                return;
            }
            // Gift-wallet mirror: on check it subtracts the gift balance; on uncheck it takes off
            // the wallet balance if the wallet box is still checked.
            default: {
                ConstraintLayout layout = this.layout;
                AutofitTextView priceView = this.priceView;
                videolist activity = this.owner;
                if (isChecked) {
                    layout.setVisibility(View.VISIBLE);
                    // giftUsed is set before the clamp, and remaining keeps the value from before
                    // the clamp for the test.
                    int remaining = activity.totalPrice -= Integer.parseInt(MainActivity.prefs.getString("zasqe243dey36rwdfwdw7tdw", " "));
                    activity.giftUsed = 1;
                    if (remaining < 0) {
                        activity.totalPrice = 0;
                        priceView.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a ");
                    } else {
                        DynamicHelper helper = MainActivity.helper;
                        String total = String.valueOf(activity.totalPrice);
                        helper.getClass();
                        priceView.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a "
                                + DynamicHelper.formatPersianNumber(total) + " \u062a\u0648\u0645\u0627\u0646 ");
                    }
                } else {
                    boolean otherChecked = this.checkBox.isChecked();
                    if (!otherChecked) {
                        layout.setVisibility(View.GONE);
                        int value = Integer.parseInt(this.price);
                        // The base is rebuilt from both prices, so a total clamped earlier is
                        // restored correctly.
                        activity.totalPrice = Integer.parseInt(this.giftPrice) + value;
                    } else {
                        int value = Integer.parseInt(this.price);
                        activity.totalPrice = Integer.parseInt(this.giftPrice) + value
                                - Integer.parseInt(MainActivity.prefs.getString("nvbe73524wdyc8rgto95ht9h6it", " "));
                    }
                    activity.giftUsed = 0;
                    // The rebuilt total minus a wallet balance larger than the base also ends at
                    // 0.
                    if (activity.totalPrice < 0) {
                        activity.totalPrice = 0;
                        priceView.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a ");
                    } else {
                        DynamicHelper helper = MainActivity.helper;
                        String total = String.valueOf(activity.totalPrice);
                        helper.getClass();
                        priceView.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a "
                                + DynamicHelper.formatPersianNumber(total) + " \u062a\u0648\u0645\u0627\u0646 ");
                    }
                }
                return;
            }
        }
    }
}
