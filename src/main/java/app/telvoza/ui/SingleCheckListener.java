/*
 * Reacts to the wallet or gift-wallet checkbox on the Single purchase view. Checking a box
 * subtracts that stored balance from the payable total and clamps the result at zero. The total
 * TextView is then rewritten with the amount passed through DynamicHelper.formatPersianNumber.
 * Unchecking rebuilds the total from price, minus the other balance if that box is still checked,
 * and the refund layout stays visible while either box is on. Balances come from the pref keys
 * that ActionHandler.onResponse fills, so a missing or non-integer balance makes Integer.parseInt
 * throw NumberFormatException inside the callback.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.auth.DynamicHelper;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Single;

/**
 * Same scheme as WalletCheckListener, applied to Single. The running total is kept as a decimal
 * string in totalPrice and starts from price alone. Mode 0 sets walletUsed for the wallet; any
 * other mode sets giftUsed for the gift wallet. Both flags are sent by the buy_quiz request.
 */
public final class SingleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ConstraintLayout layout;
    /**
     * Full price as an integer string; every uncheck rebuilds the total from this value rather
     * than adding a balance back.
     */
    public final String price;
    public final Single single;
    public final TextView priceView;
    // the checkbox of the other payment source
    public final CheckBox checkBox;
    public final int mode;

    public SingleCheckListener(Single single, ConstraintLayout refundLayout, TextView totalPrice, CheckBox walletCheck, String price, int mode) {
        this.mode = mode;
        this.single = single;
        this.layout = refundLayout;
        this.priceView = totalPrice;
        this.checkBox = walletCheck;
        this.price = price;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0: {
                ConstraintLayout layout = this.layout;
                TextView priceView = this.priceView;
                Single single = this.single;
                if (isChecked) {
                    layout.setVisibility(View.VISIBLE);
                    // totalPrice must already hold an integer string. It is parsed, reduced and
                    // stored back as text. Example: "30000" with a wallet of 12000 becomes
                    // "18000"; a wallet of 40000 gives "-10000", which clamps to "0".
                    single.totalPrice = String.valueOf(Integer.parseInt(single.totalPrice)
                            - Integer.parseInt(MainActivity.prefs.getString("nvbe73524wdyc8rgto95ht9h6it", " ")));
                    // A negative total is stored as "0", and the view shows only the leading label
                    // with no amount or trailing text.
                    if (Integer.parseInt(single.totalPrice) < 0) {
                        single.totalPrice = "0";
                        priceView.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a ");
                    } else {
                        DynamicHelper helper = MainActivity.helper;
                        String total = single.totalPrice;
                        helper.getClass();
                        priceView.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a "
                                + DynamicHelper.formatPersianNumber(total) + " \u062a\u0648\u0645\u0627\u0646 ");
                    }
                    single.walletUsed = 1;
                } else {
                    // Rebuilding from price means an earlier clamp cannot leave a wrong total.
                    // Example: with price 30000 and a wallet of 40000 the total was clamped to 0.
                    // Unchecking with the gift box off gives 30000; with a gift balance of 5000
                    // still applied it gives 25000.
                    boolean otherChecked = this.checkBox.isChecked();
                    if (!otherChecked) {
                        layout.setVisibility(View.GONE);
                        single.totalPrice = this.price;
                    } else {
                        // Only the gift balance comes off here because the wallet box is being
                        // cleared while the gift box stays checked.
                        single.totalPrice = String.valueOf(Integer.parseInt(this.price)
                                - Integer.parseInt(MainActivity.prefs.getString("zasqe243dey36rwdfwdw7tdw", " ")));
                    }
                    single.walletUsed = 0;
                    // This clamp covers a gift balance larger than price.
                    if (Integer.parseInt(single.totalPrice) < 0) {
                        single.totalPrice = "0";
                        priceView.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a ");
                    } else {
                        DynamicHelper helper = MainActivity.helper;
                        String total = single.totalPrice;
                        helper.getClass();
                        priceView.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a "
                                + DynamicHelper.formatPersianNumber(total) + " \u062a\u0648\u0645\u0627\u0646 ");
                    }
                }
                return;
            }
            // Any mode other than 0 runs the gift-wallet mirror of the branch above: it swaps
            // which pref balance is subtracted and sets giftUsed instead of walletUsed.
            default: {
                ConstraintLayout layout = this.layout;
                TextView priceView = this.priceView;
                Single single = this.single;
                if (isChecked) {
                    layout.setVisibility(View.VISIBLE);
                    // giftUsed is set before the clamp test. Mode 0 sets walletUsed only after
                    // the view is updated.
                    String remaining = single.totalPrice = String.valueOf(Integer.parseInt(single.totalPrice)
                            - Integer.parseInt(MainActivity.prefs.getString("zasqe243dey36rwdfwdw7tdw", " ")));
                    single.giftUsed = 1;
                    // remaining holds the value just stored, so this test matches mode 0's test on
                    // totalPrice.
                    if (Integer.parseInt(remaining) < 0) {
                        single.totalPrice = "0";
                        priceView.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a ");
                    } else {
                        DynamicHelper helper = MainActivity.helper;
                        String total = single.totalPrice;
                        helper.getClass();
                        priceView.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a "
                                + DynamicHelper.formatPersianNumber(total) + " \u062a\u0648\u0645\u0627\u0646 ");
                    }
                } else {
                    // With the wallet box still checked, unchecking the gift box leaves price less
                    // the wallet balance, for example 30000 less 12000 gives 18000.
                    boolean otherChecked = this.checkBox.isChecked();
                    if (!otherChecked) {
                        layout.setVisibility(View.GONE);
                        single.totalPrice = this.price;
                    } else {
                        single.totalPrice = String.valueOf(Integer.parseInt(this.price)
                                - Integer.parseInt(MainActivity.prefs.getString("nvbe73524wdyc8rgto95ht9h6it", " ")));
                    }
                    single.giftUsed = 0;
                    // The clamp runs after the rebuild, so a wallet balance larger than price also
                    // ends at "0".
                    if (Integer.parseInt(single.totalPrice) < 0) {
                        single.totalPrice = "0";
                        priceView.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a ");
                    } else {
                        DynamicHelper helper = MainActivity.helper;
                        String total = single.totalPrice;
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
