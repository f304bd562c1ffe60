package ui.purchase;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.auth.DynamicHelper;

/**
 * Recomputes the payable amount when the gift-wallet checkbox changes. The single-element arrays
 * act as mutable cells shared with whoever created the listener, so they always hold the latest
 * amount and gift flag.
 */
public final class WalletCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final int[] finalMoodiCoupon;
    public final int[] finalMoodiGift;
    public final View layoutDetails;
    public final CheckBox mcheckBox2;
    public final int moodiGift;
    public final int moodiGiftCoupon;
    public final int moodiWalletCoupon;
    public final TextView txtTotalPayableAmount;

    public WalletCheckedListener(View layoutDetails, int[] finalMoodiCoupon, int moodiGiftCoupon, int[] finalMoodiGift, CheckBox mcheckBox2, int moodiGift, int moodiWalletCoupon, TextView txtTotalPayableAmount, int mode) {
        this.mode = mode;
        this.layoutDetails = layoutDetails;
        this.finalMoodiCoupon = finalMoodiCoupon;
        this.moodiGiftCoupon = moodiGiftCoupon;
        this.finalMoodiGift = finalMoodiGift;
        this.mcheckBox2 = mcheckBox2;
        this.moodiGift = moodiGift;
        this.moodiWalletCoupon = moodiWalletCoupon;
        this.txtTotalPayableAmount = txtTotalPayableAmount;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                int[] payable = this.finalMoodiCoupon;
                int[] giftUsed = this.finalMoodiGift;
                View details = this.layoutDetails;
                if (isChecked) {
                    // 0 is View.VISIBLE.
                    details.setVisibility(0);
                    payable[0] = payable[0] - this.moodiGiftCoupon;
                    // The gift flag is 1 only while this box is checked.
                    giftUsed[0] = 1;
                } else if (this.mcheckBox2.isChecked()) {
                    payable[0] = this.moodiGift - this.moodiWalletCoupon;
                    giftUsed[0] = 0;
                } else {
                    // 8 is View.GONE.
                    details.setVisibility(8);
                    payable[0] = this.moodiGift;
                    giftUsed[0] = 0;
                }
                // Negative results clamp to 0, e.g. 30000 minus a 40000 coupon gives 0.
                if (payable[0] < 0) {
                    payable[0] = 0;
                }
                String label = "\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a ";
                // A zero amount shows the label alone, with no number.
                if (payable[0] != 0) {
                    String amountText = String.valueOf(payable[0]);
                    label = "\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a " + DynamicHelper.formatPersianNumber(amountText) + " \u062a\u0648\u0645\u0627\u0646 ";
                }
                this.txtTotalPayableAmount.setText(label);
                return;
            default:
                // Same logic as mode 0.
                int[] payable2 = this.finalMoodiCoupon;
                int[] giftUsed2 = this.finalMoodiGift;
                View details2 = this.layoutDetails;
                if (isChecked) {
                    details2.setVisibility(0);
                    payable2[0] = payable2[0] - this.moodiGiftCoupon;
                    giftUsed2[0] = 1;
                } else if (this.mcheckBox2.isChecked()) {
                    payable2[0] = this.moodiGift - this.moodiWalletCoupon;
                    giftUsed2[0] = 0;
                } else {
                    details2.setVisibility(8);
                    payable2[0] = this.moodiGift;
                    giftUsed2[0] = 0;
                }
                if (payable2[0] < 0) {
                    payable2[0] = 0;
                }
                String label2 = "\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a ";
                if (payable2[0] != 0) {
                    String amountText2 = String.valueOf(payable2[0]);
                    label2 = "\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a " + DynamicHelper.formatPersianNumber(amountText2) + " \u062a\u0648\u0645\u0627\u0646 ";
                }
                this.txtTotalPayableAmount.setText(label2);
                return;
        }
    }
}
