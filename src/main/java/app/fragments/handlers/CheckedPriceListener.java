/*
 * Keeps the shop's payable total in step with two discount checkboxes, reading both amounts as
 * integer strings from the main activity's shared preferences. Checking a box subtracts its amount
 * from the running shop.totalPrice, so the result depends on what was applied before. Unchecking
 * rebuilds the total from basePrice plus extraPrice, minus the other discount when checkBox is
 * still checked. Each path clamps the total at zero, writes the text into priceText, and records
 * which discounts are in use in shop.walletUsed or shop.giftUsed.
 */
package app.fragments.handlers;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.auth.DynamicHelper;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.Tab_shop;

import me.grantland.widget.AutofitTextView;

/**
 * Recomputes the shop's payable total when one of its two discount checkboxes changes.
 *
 * <p>Mode 0 handles the first discount and sets walletUsed. Any other mode handles the second discount and sets giftUsed.
 */
public final class CheckedPriceListener implements CompoundButton.OnCheckedChangeListener {

    /** 0 = first discount checkbox, any other value = second discount checkbox. */
    public final int mode;

    /**
     * Owner of the shared state this listener writes: totalPrice, walletUsed and giftUsed.
     */
    public final Tab_shop shop;
    /**
     * Shown whenever a discount is checked, and hidden only on an uncheck while checkBox is
     * unchecked, so it stays up while either discount applies.
     */
    public final ConstraintLayout layout;
    public final AutofitTextView priceText;
    /**
     * Read only on uncheck: when it is checked, the rebuilt total also deducts the amount stored
     * under the key that the other mode subtracts.
     */
    public final CheckBox checkBox;
    /**
     * Parsed afresh on every uncheck, so both must hold plain integer text.
     */
    public final String basePrice;
    public final String extraPrice;

    public CheckedPriceListener(
            Tab_shop shop,
            ConstraintLayout layout,
            AutofitTextView priceText,
            CheckBox checkBox,
            String basePrice,
            String extraPrice,
            int mode) {
        this.shop = shop;
        this.layout = layout;
        this.priceText = priceText;
        this.checkBox = checkBox;
        this.basePrice = basePrice;
        this.extraPrice = extraPrice;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                if (isChecked) {
                    layout.setVisibility(View.VISIBLE);
                    // Example: a total of 60000 with a stored amount of 15000 becomes 45000, while
                    // a total of 10000 would go to -5000 and be clamped below.
                    int wallet = Integer.parseInt(
                            MainActivity.prefs.getString("nvbe73524wdyc8rgto95ht9h6it", " "));
                    shop.totalPrice -= wallet;

                    // A clamped total shows the prefix text alone, with no amount or unit suffix.
                    if (shop.totalPrice < 0) {
                        shop.totalPrice = 0;
                        priceText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a ");
                    } else {
                        String totalText = String.valueOf(shop.totalPrice);
                        String formatted = DynamicHelper.formatPersianNumber(totalText);
                        priceText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a " + formatted + " تومان ");
                    }
                    shop.walletUsed = 1;
                    return;
                } else {
                    // Unchecking rebuilds the total rather than adding the amount back, which also
                    // undoes any earlier clamp. Example: base 50000, extra 10000 and another
                    // amount of 5000 with checkBox checked gives 55000.
                    if (!checkBox.isChecked()) {
                        layout.setVisibility(View.GONE);
                        int base = Integer.parseInt(basePrice);
                        int extra = Integer.parseInt(extraPrice);
                        shop.totalPrice = base + extra;
                    } else {
                        int base = Integer.parseInt(basePrice);
                        int extra = Integer.parseInt(extraPrice);
                        shop.totalPrice = (base + extra) - Integer.parseInt(MainActivity.prefs.getString("zasqe243dey36rwdfwdw7tdw", " "));
                    }
                    // walletUsed drops to 0 before the clamp, so the flag reflects the uncheck
                    // even when the total bottoms out.
                    shop.walletUsed = 0;
                    if (shop.totalPrice < 0) {
                        shop.totalPrice = 0;
                        priceText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a ");
                    } else {
                        String totalText = String.valueOf(shop.totalPrice);
                        String formatted = DynamicHelper.formatPersianNumber(totalText);
                        priceText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a " + formatted + " تومان ");
                    }
                    return;
                }
            default:
                // Same as mode 0's check path but with the other preference key, and giftUsed is
                // the flag updated.
                if (isChecked) {
                    layout.setVisibility(View.VISIBLE);
                    int gift = Integer.parseInt(
                            MainActivity.prefs.getString("zasqe243dey36rwdfwdw7tdw", " "));
                    shop.totalPrice -= gift;
                    // giftUsed is set before the clamp check, so it becomes 1 even when the total
                    // bottoms out at 0.
                    shop.giftUsed = 1;
                    if (shop.totalPrice < 0) {
                        shop.totalPrice = 0;
                        priceText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a ");
                        return;
                    }
                    String totalText = String.valueOf(shop.totalPrice);
                    String formatted = DynamicHelper.formatPersianNumber(totalText);
                    priceText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a " + formatted + " تومان ");
                    return;
                }
                // Mirror of mode 0's uncheck path: when checkBox is checked, the deduction uses
                // the key that mode 0 subtracts.
                if (!checkBox.isChecked()) {
                    layout.setVisibility(View.GONE);
                    int base = Integer.parseInt(basePrice);
                    int extra = Integer.parseInt(extraPrice);
                    shop.totalPrice = base + extra;
                } else {
                    int base = Integer.parseInt(basePrice);
                    int extra = Integer.parseInt(extraPrice);
                    shop.totalPrice = (base + extra) - Integer.parseInt(MainActivity.prefs.getString("nvbe73524wdyc8rgto95ht9h6it", " "));
                }
                shop.giftUsed = 0;
                if (shop.totalPrice < 0) {
                    shop.totalPrice = 0;
                    priceText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a ");
                    return;
                }
                String totalText = String.valueOf(shop.totalPrice);
                String formatted = DynamicHelper.formatPersianNumber(totalText);
                priceText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a " + formatted + " تومان ");
                return;
        }
    }
}
