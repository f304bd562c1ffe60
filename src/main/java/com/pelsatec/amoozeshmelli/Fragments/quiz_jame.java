/*
 * Runs the complete-quiz screen and its purchase flow. Creating the view binds the widgets,
 * requests complete_quiz with QuizResponseHandler codes 0 and 1, then requests the budget with
 * codes 2 and 3. showPaymentDialog builds the purchase dialog from the stored wallet balances and
 * keeps price, walletUsed and giftUsed on the fragment, which is handed to the checkbox listeners;
 * requestQuizStart then sends the purchase. downloadFile saves a file into app-internal storage
 * behind a progress dialog, and openFile hands such a file to a viewer app through a FileProvider
 * URI.
 */
package com.pelsatec.amoozeshmelli.Fragments;

import listeners.DownloadCompleteListener;

import com.android.volley.toolbox.StringRequest;

import com.androidnetworking.common.ANRequest;
import com.android.volley.DefaultRetryPolicy;

import com.androidnetworking.AndroidNetworking;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticButton;
import com.skydoves.elasticviews.ElasticCardView;

import java.io.File;

import app.telvoza.ui.DialogClickListener;
import app.telvoza.ui.SimpleDialogAction;
import app.telvoza.ui.CheckToggleListener;
import app.telvoza.ui.MultiActionClickListener;
import app.telvoza.ui.ApiPostRequest;
import app.telvoza.ui.AuthenticatedRequest;

import app.fragments.handlers.RetryDialogListener;
import app.fragments.handlers.QuizResponseHandler;
import app.fragments.handlers.DownloadProgressListener;
import app.fragments.handlers.QuizCheckChangeListener;

import me.grantland.widget.AutofitTextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.toolbox.Volley;

public class quiz_jame extends Fragment {



    public ElasticButton payButton;
    public String price;
    public int walletUsed  = 0;
    public int giftUsed  = 0;
    /**
     * Builds and shows the purchase dialog. walletUsed, giftUsed and price are reset first so
     * choices from an earlier dialog do not carry over. priceMode selects the text: "p" shows
     * the pre-opening amount, "n" shows the main price plus the gift-wallet amount, and any other
     * value leaves it blank.
     */
    public static void showPaymentDialog(final quiz_jame fragment, String title, final String price, final String priceGift, final String quizId, final String priceMode){
        fragment.walletUsed  = 0;
        fragment.giftUsed  = 0;
        fragment.price = "0";
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_question, null);
        builder.setView(dialogLayout);

        final AlertDialog dialog = builder.create();
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ElasticCardView pyyButton = dialogLayout.findViewById(R.id.pyyButton);
        AutofitTextView param_msg = dialogLayout.findViewById(R.id.param_msg);
        TextView text_msg = dialogLayout.findViewById(R.id.text_msg);
        TextView buy_title = dialogLayout.findViewById(R.id.buy_title);
        TextView buyText = dialogLayout.findViewById(R.id.buy_text);
        TextView wallet_text = dialogLayout.findViewById(R.id.wallet_text);
        TextView gift_text = dialogLayout.findViewById(R.id.gift_text);
        CheckBox walletCheck = dialogLayout.findViewById(R.id.wallet);
        CheckBox giftCheck = dialogLayout.findViewById(R.id.gift);
        ImageView wallet_add_c = dialogLayout.findViewById(R.id.wallet_c);
        ImageView gift_add_c = dialogLayout.findViewById(R.id.gift_c);
        ConstraintLayout pay_box = dialogLayout.findViewById(R.id.pay_box);
        TextView pay_title = dialogLayout.findViewById(R.id.pay_title);
        buy_title.setText("خریـــد آزمــــون");
        buyText.setText("خریـــــد آزمــــــون");
        // Tapping either label toggles its checkbox through CheckToggleListener, so each label
        // works as part of its checkbox.
        wallet_text.setOnClickListener(new CheckToggleListener(walletCheck, 6));
        gift_text.setOnClickListener(new CheckToggleListener(giftCheck, 7));
        // Both balances are read from the main activity's shared preferences and shown with
        // Persian digits. A missing value falls back to a single space.
        wallet_text.setText("کیف پول : "+MainActivity.helper.formatPersianNumber(MainActivity.prefs.getString("nvbe73524wdyc8rgto95ht9h6it", " ")));
        gift_text.setText("کیف پول هدیه : "+MainActivity.helper.formatPersianNumber(MainActivity.prefs.getString("zasqe243dey36rwdfwdw7tdw", " ")));

        // The wallet box is disabled when its balance is zero or less or the quiz is free. The
        // gift box is checked and disabled in the same cases. Both changes happen before the
        // change listeners are attached below, so they do not fire QuizCheckChangeListener.
        if(Integer.parseInt(MainActivity.prefs.getString("nvbe73524wdyc8rgto95ht9h6it", " ") ) <= 0 || price.equals("0")){
            walletCheck.setEnabled(false);
        }
        if( Integer.parseInt(MainActivity.prefs.getString("zasqe243dey36rwdfwdw7tdw", " ") ) <= 0 || price.equals("0")){
            giftCheck.setChecked(true);
            giftCheck.setEnabled(false);
        }

        fragment.price = price;
        String formatted =MainActivity.helper.formatPersianNumber(price);
        pay_title.setText(formatted);
        // Each listener gets the other checkbox and the price, and the last argument, 0 for wallet
        // and 1 for gift, tells the two apart.
        walletCheck.setOnCheckedChangeListener(new QuizCheckChangeListener(fragment,  pay_box,  buy_title,  giftCheck, price, 0));
        giftCheck.setOnCheckedChangeListener( new QuizCheckChangeListener(fragment,  pay_box,  buy_title,  walletCheck, price, 1));
        param_msg.setText(title);

        // For example, mode "p" with price "50000" shows only the pre-opening line, while "n" adds
        // a second line built from priceGift.
        if (priceMode.equals("p")) {
            text_msg.setText("مـبــلغ پیش گشایش : " + MainActivity.helper.formatPersianNumber(price) + " تومان"  );
        }else if (priceMode.equals("n")) {
            text_msg.setText("مـبــلغ اصــــلـی : " + MainActivity.helper.formatPersianNumber(price) + " تومان \n" +
                    "مبلغ کیف پول هدیه : "+MainActivity.helper.formatPersianNumber(priceGift)+" تومان "
            );
        }else {
            text_msg.setText(""  );
        }


        Log.e("3636", "pid: "+quizId);
        // DialogClickListener receives this dialog instance along with the quiz id and title.
        pyyButton.setOnClickListener(new DialogClickListener(fragment, quizId, title, dialog, 2));

        Log.e("3636", quizId);

        dialog.show();


    }
    public ImageView imageView;
    public TextView messageText;

    public View rootView;
    public int accentColor;
    public RecyclerView recyclerView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialize accent color
        accentColor = getActivity().getResources().getColor(R.color.custom_color);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.quiz_jame_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.btn_mic);
        messageText = rootView.findViewById(R.id.error_message);
        imageView = rootView.findViewById(R.id.params_reset);
        payButton = rootView.findViewById(R.id.payButton);
        // The message text is also a tap target, handled by MultiActionClickListener with this
        // fragment.
        messageText.setOnClickListener(new MultiActionClickListener(11, this));
        // requestCompleteQuiz writes to messageText, so it has to run after that view is bound
        // above.
        requestCompleteQuiz();
        // The budget request is queued independently right after, so the two responses can arrive
        // in either order.
        StringRequest budgetRequest = new AuthenticatedRequest(0,"https://api.amoozeshmelli.com/api/v3/get-budget",
                new QuizResponseHandler(this, 2), new QuizResponseHandler(this, 3), 27);
        budgetRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(getActivity()).add(budgetRequest);
        return rootView;
    }
    /**
     * Sends the quiz purchase. Success goes to QuizResponseHandler code 4, and failure goes to
     * RetryDialogListener, which receives both quizId and title.
     */
    public void requestQuizStart(String quizId, String title) {

            Log.e("3636", quizId);

            StringRequest request = new ApiPostRequest(this, new QuizResponseHandler(this, 4),
                    new RetryDialogListener(this, quizId, title), quizId);

            request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));

            Volley.newRequestQueue(getActivity()).add(request);
        }
        public void requestCompleteQuiz() {
                // The waiting text is shown before the request is queued, so it is visible while
                // the request is in flight.
                messageText.setText("لطفا صبر کنید ...");
                messageText.setVisibility(View.VISIBLE);

            // One handler class serves both outcomes: code 0 for success and 1 for failure.
            QuizResponseHandler successListener = new QuizResponseHandler(this, 0);
            QuizResponseHandler errorListener = new QuizResponseHandler(this, 1);

            StringRequest request = new AuthenticatedRequest(1, "https://api.amoozeshmelli.com/api/v2/complete_quiz", successListener, errorListener, 28);

                request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));

                Volley.newRequestQueue(getActivity()).add(request);

        }

    public void openFile(String fileName) {
        // Looks in the app's internal files directory, the same directory downloadFile writes to.
        File file = new File(getActivity().getFilesDir(), fileName);
        try {
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared for the app; getUriForFile throws if none matches or the path isn't shared.
            // The read flag lets the viewer app open the private file.
            Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags((Intent.FLAG_GRANT_READ_URI_PERMISSION));
            startActivity(intent);
        }
        catch (Exception e){
            // Any failure, including having no app that can view the file, is logged and shown as
            // an error dialog instead of crashing.
            Log.e("error", e.toString());
            SweetAlertDialog msgDialog = new SweetAlertDialog(getActivity(), 1);
            msgDialog.setTitle("خطا در دسترسی به فایل");
            msgDialog.setContentText("امکان باز کردن فایل از داخل برنامه وجود ندارد.");
            msgDialog.setConfirmText("بستن");
            msgDialog.setConfirmClickListener(new SimpleDialogAction(11));
            msgDialog.show();
        }
    }

    public void downloadFile(String url, String fileName) {
        File dir = getActivity().getFilesDir();
        if (!dir.exists()) dir.mkdirs();
        // fileName must contain a dot. For "notes.pdf", index is 5 and extension is ".pdf", but
        // with no dot lastIndexOf returns -1 and substring(-1) throws.
        int index = fileName.lastIndexOf('.');
        String extension = fileName.substring(index);

        final SweetAlertDialog msgDialog = new SweetAlertDialog(getActivity(), 5);
        msgDialog.setTitle("در حال دانلود");
        msgDialog.setContentText("در حال دانلود فایل. لطفا صبر کنید ...");
        // A failure to show the progress dialog is swallowed, so the download still starts.
        try {
            msgDialog.show();
        }
        catch (Exception e){}

        // The file is written into the files directory under fileName. The "download" tag lets the
        // library cancel all requests with that tag together.
        ANRequest.DownloadBuilder download = AndroidNetworking.download(url, dir.getAbsolutePath(), fileName);
        download.tag = "download";
        download.priority = 2;

        final ANRequest task = download.build();
        // Progress updates go to the dialog. Completion is handled by DownloadCompleteListener,
        // which gets the file name and URL.
        task.setDownloadProgressListener(new DownloadProgressListener(msgDialog, 0));

        // The progress listener is attached before startDownload, so updates from the very start
        // reach the dialog.
        task.startDownload(new DownloadCompleteListener(this, msgDialog,  fileName, url, 13));

    }
}
