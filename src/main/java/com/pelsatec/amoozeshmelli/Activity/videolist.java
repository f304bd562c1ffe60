/*
 * Shows a section's video list and handles buying it. onCreate reads the teacher, lesson and
 * section data from the launching intent. It fills the header texts, loads the header image with
 * Glide and posts a request for the section's videos. buySection posts a purchase request for one
 * section. The static showPurchaseDialog builds the payment dialog from price and gift strings and
 * wallet balances kept in MainActivity.prefs. It also resets and sets the activity's walletUsed,
 * giftUsed and totalPrice fields, which are handed to the checkbox listeners through the activity
 * reference.
 */
package com.pelsatec.amoozeshmelli.Activity;

import app.dispatch.CallbackTask;

import locale.LocaleContextWrapper;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.DefaultRetryPolicy;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticCardView;

import androidx.appcompat.app.AppCompatActivity;

import app.telvoza.ui.VideoBuyListener;
import app.telvoza.ui.DialogClickListener;
import app.telvoza.ui.WalletCheckListener;
import app.telvoza.ui.CheckToggleListener;
import app.telvoza.ui.DrawableTintCallback;
import app.telvoza.ui.ApiPostRequest;

import me.grantland.widget.AutofitTextView;

import app.auth.DynamicHelper;

import com.android.volley.toolbox.Volley;

/**
 * Each network call in this activity creates its own Volley queue and passes this activity to
 * listener objects, which carry out the follow-up work.
 */
public class videolist extends AppCompatActivity {

    public static final int NO_VALUE = 0;
    public ImageView imageView;
    public RecyclerView recyclerView;
    public String teacher, lesson, section;
    /**
     * Copied from the intent extras "tid", "sid", "lid" and "imgurl"; onCreate passes sectionId
     * and teacherId to loadLessonVideos.
     */
    public String teacherId, sectionId, lessonId, imageUrl;
    public TextView teacherView, sectionView;
    /**
     * onCreate fills primaryColor and secondaryColor from colour resources; color holds the
     * intent's "color" extra.
     */
    public int color, primaryColor, secondaryColor;
    public DynamicHelper helper;

    // متغیرهای سراسری برای قیمت‌ها
    public int walletUsed = 0;
    public int giftUsed = 0;
    /**
     * showPurchaseDialog sets totalPrice to price plus gift; walletUsed and giftUsed stay 0 there
     * until a listener given this activity changes them.
     */
    public int totalPrice = 0;

    @Override
    public final void attachBaseContext(Context newBase) {

        // The wrapped context is attached through super, so resources and strings in this activity
        // resolve through LocaleContextWrapper.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.telvoza_item);
        // With the light status bar flag set, the system draws dark status bar icons over the
        // light layout.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // خواندن داده‌ها از intent
        helper = new DynamicHelper(this);
        // The launching intent must carry extras and a non-null "teacher" string; otherwise
        // getExtras() or the replace call below throws.
        teacher = getIntent().getExtras().getString("teacher");
        lesson = getIntent().getExtras().getString("lesson");
        section = getIntent().getExtras().getString("section");
        teacherId = getIntent().getExtras().getString("tid");
        lessonId = getIntent().getExtras().getString("lid");
        sectionId = getIntent().getExtras().getString("sid");
        color = getIntent().getExtras().getInt("color");
        imageUrl = getIntent().getExtras().getString("imgurl");
        teacherView = findViewById(R.id.tvfrstName);
        sectionView = findViewById(R.id.lessonname);
        imageView = findViewById(R.id.jpeg);

        recyclerView = findViewById(R.id.rv_list);


        getResources().getColor(R.color.yellowa);
        primaryColor = getResources().getColor(R.color.yellowb);
        secondaryColor = getResources().getColor(R.color.colorPrimary);
        getResources().getColor(R.color.black2);
        // Removes every asterisk from the teacher name, so "A*B*" becomes "AB".
        teacher=teacher.replace("*","");

        // تنظیم متن‌ها
        teacherView.setText(teacher);
        // For lesson "L" and section "S", the section header reads "L - S".
        sectionView.setText(lesson + " - " + section);

        // بارگذاری تصویر
        com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(this)
                .load(imageUrl).placeholder(R.drawable.oval).override(150, 150);

        // شنونده‌ی بارگذاری تصویر
        DrawableTintCallback tintCallback = new DrawableTintCallback(this, 2);
        // tintCallback replaces any earlier listeners, so it is the only one when the load starts.
        requestBuilder.listener(tintCallback); // پاک کردن شنونده‌های قبلی
        // Calling into starts the load; the oval placeholder shows until the image, resized to 150
        // by 150, arrives.
        requestBuilder.into(imageView);

        // بارگذاری ویدئوهای درس
        loadLessonVideos(sectionId, teacherId);
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Each time the activity returns to the foreground, these static positions on Single
            // go back to 0, and any exception from the reset is ignored.
            Single.lastPosition = 0;
            Single.questionIndex = 0;
        } catch (Exception e) {

        }
    }

    public final void buySection(final String sectionId, final String title) {
        Log.e("3636", "getHeaders: " + MainActivity.prefs.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
        Log.e("piiiid", sectionId);

        // Both listeners receive this activity and the same two strings but in opposite order:
        // (title, sectionId) with mode 2 and (sectionId, title) with mode 3. The section id is
        // also the request's own argument.
        StringRequest request = new ApiPostRequest(videolist.this, new VideoBuyListener(videolist.this, title, sectionId, 2), new VideoBuyListener(videolist.this, sectionId, title, 3), sectionId);

        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        // A fresh request queue is built for every purchase call rather than reusing one.
        Volley.newRequestQueue(videolist.this).add(request);
    }

    public final void loadLessonVideos(final String sectionId, final String teacherId) {
        // The result is handed to a CallbackTask with code 25 and to a VideoBuyListener in mode 0,
        // built from the same section and teacher ids that the request sends.
        StringRequest request = new ApiPostRequest(new CallbackTask(25, this), new VideoBuyListener(videolist.this, sectionId, teacherId, 0), sectionId, teacherId);

        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(videolist.this).add(request);
    }

    // متد نمایش دیالوگ خرید
    public static void showPurchaseDialog(videolist activity, String title, String price, String gift, String videoId, boolean lock, String dateFinish) {

        // Resets the shared price fields so that amounts from an earlier dialog do not carry into
        // this one.
        activity.walletUsed = 0;
        activity.giftUsed = 0;
        activity.totalPrice = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_payment2, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ElasticCardView onlineBtn = dialogView.findViewById(R.id.onlinePaymentOptiont);
        AutofitTextView subject = dialogView.findViewById(R.id.question_text_view);
        TextView dialogMessage = dialogView.findViewById(R.id.dialogmassage);
        TextView walletText = dialogView.findViewById(R.id.wallet_price);
        TextView giftText = dialogView.findViewById(R.id.gift_price);
        CheckBox chCashCheckbox = dialogView.findViewById(R.id.chCashCheckbox);
        CheckBox chGiftCheckbox = dialogView.findViewById(R.id.chGiftCheckbox);
        AutofitTextView payText = dialogView.findViewById(R.id.tv_350);
        dialogView.findViewById(R.id.layoutChCash);
        dialogView.findViewById(R.id.layoutChGift);
        ConstraintLayout refundLayout = dialogView.findViewById(R.id.constlaout);
        TextView totalAmount = dialogView.findViewById(R.id.totalAmount);
        subject.setText(title);

        // The two balances are read from fixed preference keys with a " " default and are shown
        // after passing through DynamicHelper.formatPersianNumber.
        walletText.setText("کیف پول : " + DynamicHelper.formatPersianNumber(MainActivity.prefs.getString("nvbe73524wdyc8rgto95ht9h6it", " ")));
        giftText.setText("کیف پول هدیه : " + DynamicHelper.formatPersianNumber(MainActivity.prefs.getString("zasqe243dey36rwdfwdw7tdw", " ")));
        // Each balance label gets a CheckToggleListener bound to its own checkbox, with codes 2
        // and 3.
        walletText.setOnClickListener(new CheckToggleListener(chCashCheckbox, 2));
        giftText.setOnClickListener(new CheckToggleListener(chGiftCheckbox, 3));
        // A balance of zero or less disables its checkbox, so that wallet cannot be ticked.
        if (Integer.parseInt(MainActivity.prefs.getString("nvbe73524wdyc8rgto95ht9h6it", " ")) <= 0) {
            chCashCheckbox.setEnabled(false);
        }
        if (Integer.parseInt(MainActivity.prefs.getString("zasqe243dey36rwdfwdw7tdw", " ")) <= 0) {
            chGiftCheckbox.setEnabled(false);
        }
        // When both price and gift are "0", both checkboxes are disabled whatever the balances
        // are.
        if (price.equals("0") && gift.equals("0")) {
            chGiftCheckbox.setEnabled(false);
            chCashCheckbox.setEnabled(false);
        }

        // مقداردهی اولیه totalAmount
        activity.totalPrice = Integer.parseInt(price) + Integer.parseInt(gift);
        // Price "30000" with gift "20000" sets totalPrice to 50000 and shows 50000 formatted.
        totalAmount.setText(DynamicHelper.formatPersianNumber(String.valueOf(Integer.parseInt(price) + Integer.parseInt(gift))));

        // Each WalletCheckListener gets the other checkbox and both amount strings, with mode 0
        // for cash and 1 for gift, so each can react to the other's state.
        chCashCheckbox.setOnCheckedChangeListener(new WalletCheckListener(activity, refundLayout, payText, chGiftCheckbox, price, gift, 0));
        chGiftCheckbox.setOnCheckedChangeListener(new WalletCheckListener(activity, refundLayout, payText, chCashCheckbox, price, gift, 1));

        // The branches compare the strings with "0" exactly, so only the literal "0" counts as
        // free. The last three branches build the pay text from gift, from price or from their
        // sum.
        if (price.equals("0") && gift.equals("0")) {
            payText.setText("\u062f\u0631\u06cc\u0640\u0640\u0640\u0640\u0627\u0641\u062a \u0631\u0627\u06cc\u0640\u0640\u0640\u0640\u0640\u06af\u0627\u0646");
            dialogMessage.setText("برای دریافت رایگان این آموزش روی کلید زیر کلیک کنید");
        } else if (price.equals("0") && !gift.equals("0")) {
            Log.e("price2", price);
            Log.e("gift2", gift);
            Log.e("lock2", String.valueOf(lock));
            payText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a" + DynamicHelper.formatPersianNumber(gift) + " تومان ");
            String message;
            // When lock is set, the message puts dateFinish and the amount in a fixed sentence;
            // otherwise it shows only the amount.
            if (lock) {
                message = "این بخش تا تاریخ " + dateFinish + " در دسترس نمی باشد.\nشما می توانید همین حالا این بخش را با مبلغ " + DynamicHelper.formatPersianNumber(gift) + " تومان خریداری نمایید.";
            } else {
                message = "\u0645\u0628\u0644\u0640\u063a \u0642\u0640\u0627\u0628\u0644 \u067e\u0640\u0631\u062f\u0627\u062e\u062a : " + DynamicHelper.formatPersianNumber(gift) + " تومان";
            }
            dialogMessage.setText(message);
        } else if (!price.equals("0") && gift.equals("0")) {
            Log.e("price3", price);
            Log.e("gift3", gift);
            Log.e("lock3", String.valueOf(lock));
            payText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a " + DynamicHelper.formatPersianNumber(price) + " تومان ");
            String message;
            if (lock) {
                message = "این بخش تا تاریخ " + dateFinish + " در دسترس نمی باشد.\nشما می توانید همین حالا این بخش را با مبلغ " + DynamicHelper.formatPersianNumber(price) + " تومان خریداری نمایید.";
            } else {
                message = "\u0645\u0628\u0644\u0640\u063a \u0642\u0640\u0627\u0628\u0644 \u067e\u0640\u0631\u062f\u0627\u062e\u062a : " + DynamicHelper.formatPersianNumber(price) + " تومان";
            }
            dialogMessage.setText(message);
        } else if (!price.equals("0") && !gift.equals("0")) {
            Log.e("price4", price);
            Log.e("gift4", gift);
            Log.e("lock4", String.valueOf(lock));
            // With both parts non-zero, the amount shown is their parsed sum, for example "100"
            // and "50" give 150.
            payText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a " + DynamicHelper.formatPersianNumber(String.valueOf(Integer.parseInt(price) + Integer.parseInt(gift))) + " تومان ");
            String message;
            if (lock) {
                message = "این بخش تا تاریخ " + dateFinish + " در دسترس نمی باشد.\nشما می توانید همین حالا این بخش را با مبلغ " + DynamicHelper.formatPersianNumber(String.valueOf(Integer.parseInt(price) + Integer.parseInt(gift))) + " تومان خریداری نمایید.";
            } else {
                message = "\u0645\u0628\u0644\u0640\u063a \u0642\u0640\u0627\u0628\u0644 \u067e\u0640\u0631\u062f\u0627\u062e\u062a : " + DynamicHelper.formatPersianNumber(String.valueOf(Integer.parseInt(price) + Integer.parseInt(gift))) + " تومان ";
            }
            dialogMessage.setText(message);
        } else {
            Log.e("price5", price);
            Log.e("gift5", gift);
            Log.e("lock5", String.valueOf(lock));
            payText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a " + DynamicHelper.formatPersianNumber(price) + " تومان ");
            String message;
            if (lock) {
                message = "این بخش تا تاریخ " + dateFinish + " در دسترس نمی باشد.\nشما می توانید همین حالا این بخش را با مبلغ " + DynamicHelper.formatPersianNumber(price) + " تومان بخرید.";
            } else {
                message = "\u0645\u0640\u0628\u0640\u0640\u0644\u063a \u0627\u0635\u0640\u0640\u0640\u0640\u0644\u0640\u06cc : " + DynamicHelper.formatPersianNumber(price);
            }
            dialogMessage.setText(message);
        }

        // The online payment card gets a DialogClickListener with mode 0, holding the activity,
        // video id, title and this dialog.
        onlineBtn.setOnClickListener(new DialogClickListener(activity, videoId, title, dialog, 0));
        Log.e("3636", videoId);
        // The dialog is shown only after all texts and listeners are set.
        dialog.show();
    }
}
