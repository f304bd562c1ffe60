/*
 * Routes every click on a Single screen through one class. The mode given at construction selects
 * the branch, and every branch acts on the owner activity's public fields. The send and payment
 * dialogs are built fresh on each click and handed to MultiClickListener and
 * PurchaseClickListener. The speed and section sheets share owner.dialog: mode 16 stores its sheet
 * there and creates the listeners of modes 5 to 12, 14 and 15, which dismiss it after changing
 * speed.
 */
package app.telvoza.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.PlaybackParams;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.pelsatec.amoozeshmelli.Activity.Single;
import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticCardView;

import clicks.PurchaseClickListener;
import app.auth.DynamicHelper;

import me.grantland.widget.AutofitTextView;

/**
 * One click handler for many controls of a Single activity, with the action chosen by mode. Mode 0
 * opens the send-text dialog. Modes 1 to 3 and the default pick answer options. Mode 4 starts the
 * quiz or opens payment. Modes 5 to 12, 14 and 15 set fixed playback speeds. Mode 13 lists
 * sections, and mode 16 opens the speed sheet.
 */
public final class PartScreenClickListener implements View.OnClickListener {
    /**
     * Set once, so an instance always takes the same branch; each control gets its own instance
     * with its own mode.
     */
    public final int mode;
    /**
     * Every branch reads or writes this activity's fields, and the listener keeps no other state.
     */
    public final Single owner;

    public PartScreenClickListener(Single activity, int id) {
        mode = id;
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            default:
                // Each option-selecting mode passes a different radio first and the other three
                // after it. Default passes option3 first, so any unlisted mode acts like the third
                // option.
                owner.selectOption(
                        owner.option3Radio,
                        owner.option2Radio,
                        owner.option1Radio,
                        owner.option4Radio
                );
                return;

            // Builds a fresh send dialog on every click, so text typed earlier into a closed
            // dialog is not carried over.
            case 0:
                // The dialog title is "title - subtitle", built from the activity's two header
                // texts.
                String sendTitle = owner.titleView.getText().toString() + " - "
                        + owner.subtitleView.getText().toString();
                // With a null parent, the inflated root's own layout parameters are not applied,
                // and the view is sized by the dialog window it is set into.
                AlertDialog.Builder sendBuilder = new AlertDialog.Builder(owner);
                View sendView = owner.getLayoutInflater().inflate(R.layout.dialog_send_comment, null);
                sendBuilder.setView(sendView);
                Dialog sendDialog = sendBuilder.create();
                // The window background is fully transparent, so only the inflated layout's own
                // background shows. The window is only available after create().
                sendDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ElasticCardView btnSend = sendView.findViewById(R.id.comment_send);
                // The view must really be an AutofitTextView or the cast throws. It is then used
                // only as a TextView.
                TextView txtSendTitle = (AutofitTextView) sendView.findViewById(R.id.comment_title);
                EditText edtText = sendView.findViewById(R.id.comment_text);
                txtSendTitle.setText(sendTitle);
                // The send button receives the text field and this dialog, so its listener, mode 0
                // of MultiClickListener, can read the text and close the dialog.
                btnSend.setOnClickListener(new MultiClickListener(owner, edtText, sendDialog, 0));
                // Shown only after the title and the button are wired.
                sendDialog.show();
                return;

            // By mode, the first radio passed is: 1 option4, 2 option1, 3 option2, and default
            // option3. Each of the four radios therefore has its own mode.
            case 1:
                owner.selectOption(
                        owner.option4Radio,
                        owner.option2Radio,
                        owner.option3Radio,
                        owner.option1Radio
                );
                return;

            case 2:
                owner.selectOption(
                        owner.option1Radio,
                        owner.option2Radio,
                        owner.option3Radio,
                        owner.option4Radio
                );
                return;

            case 3:
                owner.selectOption(
                        owner.option2Radio,
                        owner.option1Radio,
                        owner.option3Radio,
                        owner.option4Radio
                );
                return;

            // hasPaid chooses between opening the quiz straight away and building the payment
            // dialog below.
            case 4:
                // Once answered, the quiz opens directly with the activity's ids and no dialog.
                // "count" is sent as the four-letter string "null", not as a null extra.
                if (owner.hasPaid) {
                    Intent intent =
                            new Intent(owner, Quiz.class);
                    // The ids and title are read from the owner at click time, so they match the
                    // item shown when the button is tapped.
                    intent.putExtra("qid", owner.quizId);
                    intent.putExtra("flag", "jame");
                    intent.putExtra("sid", owner.sessionId);
                    intent.putExtra("lid", owner.lessonId);
                    intent.putExtra("qtitle", owner.quizTitle);
                    intent.putExtra("count", "null");
                    owner.startActivity(intent);
                    return;
                }

                // Read into locals once, so the labels, the checkbox listeners and the pay button
                // all use this click's values.
                String title = owner.quizTitle;
                String price = owner.earlyPrice;
                String gift = owner.giftPrice;
                String quizId = owner.quizId;
                // These resets happen on every open. totalPrice is then overwritten with the price
                // before the checkboxes are wired.
                owner.walletUsed = 0;
                owner.giftUsed = 0;
                owner.totalPrice = "0";

                // A new payment dialog is built on every open, with none of the checkbox states of
                // an earlier one.
                AlertDialog.Builder builder = new AlertDialog.Builder(owner);
                View layout = owner.getLayoutInflater().inflate(R.layout.dialog_payment, null);
                builder.setView(layout);
                AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                ElasticCardView btnPay = layout.findViewById(R.id.btnPay);
                AutofitTextView txtTitle = layout.findViewById(R.id.txtTitle);
                TextView txtMessage = layout.findViewById(R.id.txtMessage);
                TextView txtPriceLabel = layout.findViewById(R.id.txtPriceLabel);
                TextView txtTotalLabel = layout.findViewById(R.id.txtTotalLabel);
                TextView txtWalletLabel = layout.findViewById(R.id.txtWalletLabel);
                TextView txtGiftLabel = layout.findViewById(R.id.txtGiftLabel);
                CheckBox cbWallet = layout.findViewById(R.id.cbWallet);
                CheckBox cbGift = layout.findViewById(R.id.cbWalletGift);
                layout.findViewById(R.id.ivCheckWallet);
                layout.findViewById(R.id.ivCheckGift);
                ConstraintLayout cardWallet = layout.findViewById(R.id.cardWallet);
                TextView txtTotalAmount = layout.findViewById(R.id.payment_total_amount);

                txtTitle.setText(title);

                // The wallet balance is read from preferences under this key. When nothing is
                // stored, the default is a single space.
                String walletValue = MainActivity.prefs.getString("nvbe73524wdyc8rgto95ht9h6it", " ");
                // Only forces a NullPointerException when MainActivity.helper is null.
                // formatPersianNumber itself is called statically.
                MainActivity.helper.getClass();
                txtWalletLabel.setText("کیف پول : " + DynamicHelper.formatPersianNumber(walletValue));

                // The gift balance is read the same way, under its own key and with the same
                // single-space default.
                String giftValue = MainActivity.prefs.getString("zasqe243dey36rwdfwdw7tdw", " ");
                MainActivity.helper.getClass();
                txtGiftLabel.setText("کیف پول هدیه : " + DynamicHelper.formatPersianNumber(giftValue));

                // Each balance label gets a CheckToggleListener holding its own checkbox, with
                // mode 0 for the wallet and mode 1 for the gift.
                txtWalletLabel.setOnClickListener(new CheckToggleListener(cbWallet, 0));
                txtGiftLabel.setOnClickListener(new CheckToggleListener(cbGift, 1));

                // Each wallet checkbox is disabled when its stored balance is zero or negative, or
                // when the price is exactly the string "0". The price is compared as text, so "00"
                // counts as a paid quiz.
                if (Integer.parseInt(MainActivity.prefs.getString("nvbe73524wdyc8rgto95ht9h6it", " ")) <= 0 || price.equals("0")) {
                    cbWallet.setEnabled(false);
                }
                // For example, a gift balance of 0 or a price of "0" disables the gift box. A gift
                // balance of 5000 with a price of "12000" leaves it enabled.
                if (Integer.parseInt(MainActivity.prefs.getString("zasqe243dey36rwdfwdw7tdw", " ")) <= 0 || price.equals("0")) {
                    cbGift.setEnabled(false);
                }

                // Set to the full price before either box can be checked, so the total always
                // starts undiscounted.
                owner.totalPrice = price;
                MainActivity.helper.getClass();
                // The shown total starts as the formatted full price, matching totalPrice.
                txtTotalAmount.setText(DynamicHelper.formatPersianNumber(price));

                // Each listener also receives the opposite checkbox, so a change to one box can
                // reach the other. Mode 0 serves the wallet box and mode 1 the gift box.
                cbWallet.setOnCheckedChangeListener(new SingleCheckListener(owner, cardWallet, txtPriceLabel, cbGift, price, 0));
                cbGift.setOnCheckedChangeListener(new SingleCheckListener(owner, cardWallet, txtPriceLabel, cbWallet, price, 1));

                // Each value is logged between dashes, so an empty or space-padded value stays
                // visible in the log.
                Log.e("price", "-" + price + "-");
                Log.e("gift", "-" + gift + "-");

                // The free-download texts appear only when both price and gift are exactly "0". If
                // either is non-zero, both amounts are listed.
                if (price.equals("0") && gift.equals("0")) {
                    txtPriceLabel.setText("دریــافـت آزمــون");
                    txtTotalLabel.setText("دریــافـت آزمـــون");
                    txtMessage.setText("برای دریافت رایگان این آزمون روی کلید زیر کلیک کنید");
                } else {
                    txtPriceLabel.setText("خریـــد آزمــــون");
                    txtTotalLabel.setText("خریـــــد آزمــــــون");
                    MainActivity.helper.getClass();
                    // Both amounts are formatted before being joined. The message shows the main
                    // price on its first line and the gift amount on its second.
                    String mainPrice = DynamicHelper.formatPersianNumber(price);
                    MainActivity.helper.getClass();
                    String giftPrice = DynamicHelper.formatPersianNumber(gift);
                    txtMessage.setText("مـبــلغ اصــــلـی : " + mainPrice + "\n" + "مبلغ کیف پول هدیه : " + giftPrice);
                }

                // PurchaseClickListener gets the dialog itself plus quizId, the same value
                // sent as "qid" on the answered path.
                btnPay.setOnClickListener(new PurchaseClickListener(owner, quizId, title, dialog, 1));
                // Shown last, after every label, checkbox and button is wired.
                dialog.show();
                return;

            case 5:

                // Each speed mode builds fresh PlaybackParams that carry only a speed.
                // PlaybackParams and MediaPlayer.setPlaybackParams need API 23 or later.
                PlaybackParams params =
                        new PlaybackParams();
                params.setSpeed(0.2f);
                // Applied to owner.mediaPlayer at once; the field is used without a null check, so
                // the player must already exist.
                owner.mediaPlayer.setPlaybackParams(params);
                owner.actionText.setText("سرعت پخش: 0.2");
                // playbackSpeed is static, so the chosen speed is shared by every Single instance.
                Single.playbackSpeed = 0.2f;
                // owner.dialog must still be the sheet created by mode 16, because this dismisses
                // whatever that field holds.
                owner.dialog.dismiss();
                return;

            // Modes 6 to 12, 14 and 15 repeat the 0.2x steps with their own speed, label and
            // static value: 6 is 0.5, 7 is 0.8, 8 is 1, 9 is 1.2, 10 is 1.5, 11 is 1.8, 12 is 2,
            // 14 is 2.5 and 15 is 3.
            case 6:
                PlaybackParams params2 =
                        new PlaybackParams();
                params2.setSpeed(0.5f);
                owner.mediaPlayer.setPlaybackParams(params2);
                owner.actionText.setText("سرعت پخش: 0.5");
                Single.playbackSpeed = 0.5f;
                owner.dialog.dismiss();
                return;

            case 7:
                PlaybackParams params3 =
                        new PlaybackParams();
                params3.setSpeed(0.8f);
                owner.mediaPlayer.setPlaybackParams(params3);
                owner.actionText.setText("سرعت پخش: 0.8");
                Single.playbackSpeed = 0.8f;
                owner.dialog.dismiss();
                return;

            // Mode 8 sets 1.0, so it returns playback to normal speed and stores 1.0 as the shared
            // speed.
            case 8:
                PlaybackParams params4 =
                        new PlaybackParams();
                params4.setSpeed(1.0f);
                owner.mediaPlayer.setPlaybackParams(params4);
                owner.actionText.setText("سرعت پخش: 1");
                Single.playbackSpeed = 1.0f;
                owner.dialog.dismiss();
                return;

            case 9:
                PlaybackParams params5 =
                        new PlaybackParams();
                params5.setSpeed(1.2f);
                owner.mediaPlayer.setPlaybackParams(params5);
                owner.actionText.setText("سرعت پخش: 1.2");
                Single.playbackSpeed = 1.2f;
                owner.dialog.dismiss();
                return;

            case 10:
                PlaybackParams params6 =
                        new PlaybackParams();
                params6.setSpeed(1.5f);
                owner.mediaPlayer.setPlaybackParams(params6);
                owner.actionText.setText("سرعت پخش: 1.5");
                Single.playbackSpeed = 1.5f;
                owner.dialog.dismiss();
                return;

            case 11:
                PlaybackParams params7 =
                        new PlaybackParams();
                params7.setSpeed(1.8f);
                owner.mediaPlayer.setPlaybackParams(params7);
                owner.actionText.setText("سرعت پخش: 1.8");
                Single.playbackSpeed = 1.8f;
                owner.dialog.dismiss();
                return;

            case 12:
                PlaybackParams params8 =
                        new PlaybackParams();
                params8.setSpeed(2.0f);
                owner.mediaPlayer.setPlaybackParams(params8);
                owner.actionText.setText("سرعت پخش: 2");
                Single.playbackSpeed = 2.0f;
                owner.dialog.dismiss();
                return;

            // Builds the section list on the quality sheet layout and gives it a new title. The
            // rows come from owner.questions through SectionListAdapter mode 0.
            case 13:

                AlertDialog.Builder qualityBuilder =
                        new AlertDialog.Builder(owner);
                View qualityView =
                        owner.getLayoutInflater().inflate(
                                R.layout.sheet_quality, null);
                RecyclerView recyclerView =
                        qualityView.findViewById(R.id.rvQuality);
                TextView titleView =
                        qualityView.findViewById(R.id.picker_title);

                // The quality sheet's title view is reused here, so the same layout serves as the
                // section picker.
                titleView.setText("انتـــخاب قسمت");

                // If the adapter setup throws, the dialog still opens with an empty list.
                try {
                    SectionListAdapter adapter =
                            new SectionListAdapter(owner, owner.questions, 0);
                    recyclerView.setLayoutManager(
                            new LinearLayoutManager(owner));
                    recyclerView.setItemAnimator(
                            new DefaultItemAnimator());
                    recyclerView.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                qualityBuilder.setView(qualityView);
                // This replaces owner.dialog, the same field the speed modes dismiss.
                owner.dialog = qualityBuilder.create();
                // getWindow is called only after create, when the dialog's window exists.
                owner.dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                owner.dialog.show();
                return;

            case 14:
                PlaybackParams params9 =
                        new PlaybackParams();
                params9.setSpeed(2.5f);
                owner.mediaPlayer.setPlaybackParams(params9);
                owner.actionText.setText("سرعت پخش: 2.5");
                Single.playbackSpeed = 2.5f;
                owner.dialog.dismiss();
                return;

            case 15:
                PlaybackParams params10 =
                        new PlaybackParams();
                params10.setSpeed(3.0f);
                owner.mediaPlayer.setPlaybackParams(params10);
                owner.actionText.setText("سرعت پخش: 3");
                Single.playbackSpeed = 3.0f;
                owner.dialog.dismiss();
                return;

            // Builds the speed sheet: ten labels, one per speed, each bound to a new listener of
            // its own speed mode.
            case 16:

                AlertDialog.Builder speedBuilder =
                        new AlertDialog.Builder(owner);
                View speedView =
                        owner.getLayoutInflater().inflate(
                                R.layout.sheet_speed, null);

                // Label ids map to modes in order: a02 to mode 5 (0.2x) through a2 to mode 12
                // (2x), then a25 to 14 and a3 to 15.
                TextView speed02 = speedView.findViewById(R.id.a02);
                TextView speed05v = speedView.findViewById(R.id.a05);
                TextView speed08v = speedView.findViewById(R.id.a08);
                TextView speed10 = speedView.findViewById(R.id.a1);
                TextView speed12v = speedView.findViewById(R.id.a12);
                TextView speed15v = speedView.findViewById(R.id.a15);
                TextView speed18v = speedView.findViewById(R.id.a18);
                TextView speed20v = speedView.findViewById(R.id.a2);
                TextView speed25v = speedView.findViewById(R.id.a25);
                TextView speed30v = speedView.findViewById(R.id.a3);

                speedBuilder.setView(speedView);
                // The dialog is assigned before any speed listener can fire, so their dismiss call
                // finds this sheet.
                owner.dialog = speedBuilder.create();
                speed02.setOnClickListener(new PartScreenClickListener(owner, 5));
                speed05v.setOnClickListener(new PartScreenClickListener(owner, 6));
                speed08v.setOnClickListener(new PartScreenClickListener(owner, 7));
                speed10.setOnClickListener(new PartScreenClickListener(owner, 8));
                speed12v.setOnClickListener(new PartScreenClickListener(owner, 9));
                speed15v.setOnClickListener(new PartScreenClickListener(owner, 10));
                speed18v.setOnClickListener(new PartScreenClickListener(owner, 11));
                speed20v.setOnClickListener(new PartScreenClickListener(owner, 12));
                // Mode 13 is the section list, so 2.5x and 3x use modes 14 and 15.
                speed25v.setOnClickListener(new PartScreenClickListener(owner, 14));
                speed30v.setOnClickListener(new PartScreenClickListener(owner, 15));
                // The transparent window matches the other dialogs, so only the sheet layout's own
                // background shows.
                owner.dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                // Shown only after all ten speed listeners are set, so every label works from the
                // first tap.
                owner.dialog.show();
        }
    }
}
