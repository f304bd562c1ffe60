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
     * basePrice and extraPrice are parsed with Integer.parseInt each time a box is unchecked, so
     * both must hold plain integer text.
     */
    public final Tab_shop shop;
    public final ConstraintLayout layout;
    public final AutofitTextView priceText;
    public final CheckBox checkBox;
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

    /**
     * The total always ends at 0 or above, and at 0 only the label prefix is shown, with no
     * amount. Checking a box subtracts from the current total. Unchecking rebuilds it from
     * basePrice + extraPrice, so a total clamped at 0 is not carried forward. Example: base 100,
     * extra 50, first discount 30, second 20. Check first: 120. Check second: 100. Uncheck first:
     * 150 - 20 = 130.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                if (isChecked) {
                    layout.setVisibility(View.VISIBLE);
                    Tab_shop tabShop = shop;
                    // Neither stored discount is guarded against bad text: a value that is not an
                    // integer throws NumberFormatException out of the listener.
                    int promo = Integer.parseInt(
                            MainActivity.prefs.getString("nvbe73524wdyc8rgto95ht9h6it", " "));
                    tabShop.totalPrice -= promo;

                    if (tabShop.totalPrice < 0) {
                        tabShop.totalPrice = 0;
                        priceText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a ");
                    } else {
                        String totalText = String.valueOf(tabShop.totalPrice);
                        String farsiNuNot = DynamicHelper.formatPersianNumber(totalText);
                        priceText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a " + farsiNuNot + " تومان ");
                    }
                    tabShop.walletUsed = 1;
                    return;
                } else {
                    // checkBox is consulted as the other discount box. The layout is hidden only
                    // when that box is unchecked too. Otherwise the other box's stored amount is
                    // subtracted again from the rebuilt base.
                    if (!checkBox.isChecked()) {
                        layout.setVisibility(View.GONE);
                        Tab_shop tabShop3 = shop;
                        int baseInsurancePrice = Integer.parseInt(basePrice);
                        int coursePrice = Integer.parseInt(extraPrice);
                        tabShop3.totalPrice = baseInsurancePrice + coursePrice;
                    } else {
                        Tab_shop tabShop4 = shop;
                        int baseInsurancePrice2 = Integer.parseInt(basePrice);
                        int coursePrice2 = Integer.parseInt(extraPrice);
                        // This subtracts the second discount's amount, the same key the default
                        // branch subtracts, so the other box's discount survives the rebuild.
                        tabShop4.totalPrice = (baseInsurancePrice2 + coursePrice2) - Integer.parseInt(MainActivity.prefs.getString("zasqe243dey36rwdfwdw7tdw", " "));
                    }
                    Tab_shop tabShop5 = shop;
                    tabShop5.walletUsed = 0;
                    if (tabShop5.totalPrice < 0) {
                        tabShop5.totalPrice = 0;
                        priceText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a ");
                    } else {
                        String totalText2 = String.valueOf(tabShop5.totalPrice);
                        String farsiNuNot2 = DynamicHelper.formatPersianNumber(totalText2);
                        priceText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a " + farsiNuNot2 + " تومان ");
                    }
                    return;
                }
            default:
                if (isChecked) {
                    layout.setVisibility(View.VISIBLE);
                    Tab_shop tabShop6 = shop;
                    int gift = Integer.parseInt(
                            MainActivity.prefs.getString("zasqe243dey36rwdfwdw7tdw", " "));
                    tabShop6.totalPrice -= gift;
                    // giftUsed is set before the clamp check, so it becomes 1 even when the total
                    // bottoms out at 0.
                    shop.giftUsed = 1;
                    if (tabShop6.totalPrice < 0) {
                        tabShop6.totalPrice = 0;
                        priceText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a ");
                        return;
                    }
                    String totalText3 = String.valueOf(tabShop6.totalPrice);
                    String farsiNuNot3 = DynamicHelper.formatPersianNumber(totalText3);
                    priceText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a " + farsiNuNot3 + " تومان ");
                    return;
                }
                if (!checkBox.isChecked()) {
                    layout.setVisibility(View.GONE);
                    Tab_shop tabShop7 = shop;
                    int baseInsurancePrice3 = Integer.parseInt(basePrice);
                    int coursePrice3 = Integer.parseInt(extraPrice);
                    tabShop7.totalPrice = baseInsurancePrice3 + coursePrice3;
                } else {
                    Tab_shop tabShop8 = shop;
                    int baseInsurancePrice4 = Integer.parseInt(basePrice);
                    int coursePrice4 = Integer.parseInt(extraPrice);
                    // This is the mirror of the mode 0 rebuild: it keeps the first discount while
                    // the second is removed.
                    tabShop8.totalPrice = (baseInsurancePrice4 + coursePrice4) - Integer.parseInt(MainActivity.prefs.getString("nvbe73524wdyc8rgto95ht9h6it", " "));
                }
                Tab_shop tabShop9 = shop;
                tabShop9.giftUsed = 0;
                if (tabShop9.totalPrice < 0) {
                    tabShop9.totalPrice = 0;
                    priceText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a ");
                    return;
                }
                String totalText4 = String.valueOf(tabShop9.totalPrice);
                String farsiNuNot4 = DynamicHelper.formatPersianNumber(totalText4);
                priceText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a " + farsiNuNot4 + " تومان ");
                return;
        }
    }
}
