/*
 * Keeps quiz_jame's payable price and its two usage flags in step with a pair of checkboxes, one
 * listener per box. The running total lives as a decimal string in fragment.price, which both
 * listeners share, so every change parses it, adjusts it by a discount read from
 * MainActivity.prefs and writes it back. Each listener holds the base price, the other box, the
 * layout to show or hide and the label to rewrite. Mode 0 owns walletUsed and the other mode owns
 * giftUsed.
 */
package app.fragments.handlers;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.auth.DynamicHelper;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.quiz_jame;

/**
 * Handles one of two checkboxes. Mode 0 and every other mode are mirror images, and each treats
 * checkBox as the other option.
 */
public final class QuizCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final quiz_jame fragment;
    public final ConstraintLayout layout;
    public final TextView priceView;
    public final CheckBox checkBox;
    /**
     * Base price, used as the starting point whenever a box is unchecked; fragment.price holds the
     * running total.
     */
    public final String price;

    public QuizCheckChangeListener(quiz_jame fragment, ConstraintLayout layout, TextView priceView, CheckBox checkBox, String price, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.layout = layout;
        this.priceView = priceView;
        this.checkBox = checkBox;
        this.price = price;
    }

    // Checking an option subtracts its stored discount from the total; unchecking
    // restores the base price, minus the other option's discount if that one is checked.
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        quiz_jame fragment = this.fragment;
        switch (this.mode) {
            case 0:
                if (isChecked) {
                    this.layout.setVisibility(View.VISIBLE);
                    // Subtracts from the current running total, not the base, so a discount the
                    // other box already applied stays in; Integer.parseInt throws
                    // NumberFormatException, uncaught here, if either string is not a plain
                    // integer.
                    fragment.price = String.valueOf(Integer.parseInt(fragment.price) - Integer.parseInt(MainActivity.prefs.getString("nvbe73524wdyc8rgto95ht9h6it", " ")));
                    // A negative total is clamped to "0" and the label then shows no amount: total
                    // 5000 with discount 7000 gives -2000, stored as "0".
                    if (Integer.parseInt(fragment.price) < 0) {
                        fragment.price = "0";
                        this.priceView.setText("پـــــرداخـــــت ");
                    } else {
                        this.priceView.setText("پـــــرداخـــــت " + DynamicHelper.formatPersianNumber(fragment.price) + " تومان ");
                    }
                    // walletUsed mirrors this box: 1 when checked, 0 when not. giftUsed does the
                    // same for the other mode.
                    fragment.walletUsed = 1;
                } else {
                    // Unchecking recomputes from the base, so an earlier clamp to zero loses
                    // nothing: base 5000, discounts 2000 and 1000, both checked gives 2000;
                    // unchecking this box gives 5000 - 1000 = 4000. The layout hides only when
                    // neither box is checked.
                    if (!this.checkBox.isChecked()) {
                        this.layout.setVisibility(View.GONE);
                        fragment.price = this.price;
                    } else {
                        fragment.price = String.valueOf(Integer.parseInt(this.price) - Integer.parseInt(MainActivity.prefs.getString("zasqe243dey36rwdfwdw7tdw", " ")));
                    }
                    fragment.walletUsed = 0;
                    if (Integer.parseInt(fragment.price) < 0) {
                        fragment.price = "0";
                        this.priceView.setText("پـــــرداخـــــت ");
                    } else {
                        this.priceView.setText("پـــــرداخـــــت " + DynamicHelper.formatPersianNumber(fragment.price) + " تومان ");
                    }
                }
                return;
            default:
                if (isChecked) {
                    this.layout.setVisibility(View.VISIBLE);
                    // Same subtraction from the running total as mode 0, using the other stored
                    // discount; giftUsed is set before the label, which changes nothing since
                    // neither depends on the other.
                    fragment.price = String.valueOf(Integer.parseInt(fragment.price) - Integer.parseInt(MainActivity.prefs.getString("zasqe243dey36rwdfwdw7tdw", " ")));
                    fragment.giftUsed = 1;
                    if (Integer.parseInt(fragment.price) < 0) {
                        fragment.price = "0";
                        this.priceView.setText("پـــــرداخـــــت ");
                    } else {
                        this.priceView.setText("پـــــرداخـــــت " + DynamicHelper.formatPersianNumber(fragment.price) + " تومان ");
                    }
                } else {
                    // Mirror of the mode-0 uncheck: the base price, less the mode-0 discount only
                    // while the other box stays checked.
                    if (!this.checkBox.isChecked()) {
                        this.layout.setVisibility(View.GONE);
                        fragment.price = this.price;
                    } else {
                        fragment.price = String.valueOf(Integer.parseInt(this.price) - Integer.parseInt(MainActivity.prefs.getString("nvbe73524wdyc8rgto95ht9h6it", " ")));
                    }
                    fragment.giftUsed = 0;
                    if (Integer.parseInt(fragment.price) < 0) {
                        fragment.price = "0";
                        this.priceView.setText("پـــــرداخـــــت ");
                    } else {
                        this.priceView.setText("پـــــرداخـــــت " + DynamicHelper.formatPersianNumber(fragment.price) + " تومان ");
                    }
                }
                return;
        }
    }
}
