/*
 * Stateless static helpers shared by several screens. x chooses between opening, downloading and
 * buying a PDF. Buying goes through a dialog whose checkbox listeners update shared one-element
 * arrays; the pay button's DismissClickListener receives those arrays. a queues the purchase with
 * Volley. download and open both work on the local copy whose name localFile derives from the
 * title and URL. p copies picked content into the cache directory.
 */
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.auth.DynamicHelper;
import app.fragments.handlers.DownloadProgressListener;
import app.support.CallbackHub;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.R;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;

import com.android.volley.toolbox.Volley;

import com.android.volley.DefaultRetryPolicy;

import ui.purchase.CheckBoxToggleListener;
import ui.purchase.DismissClickListener;
import ui.purchase.PaymentRequest;
import ui.purchase.PurchaseResponseHandler;
import ui.purchase.WalletCheckedListener;

/**
 * Static helpers of the app: question texts, the purchase and download of sample-exam and konkur
 * booklet PDFs, and copying a picked image into the app's cache.
 */
public final class i1_2 {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private i1_2() {
    }

    /** Question and option texts are shown with Persian digits. */
    public static String g(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each ASCII digit maps to the digit at the same offset from U+06F0: '7' is '0' + 7,
            // so it becomes U+06F7. Every other character, including digits that are already
            // Persian, is kept as is.
            out.append(c >= '0' && c <= '9' ? (char) ('\u06F0' + (c - '0')) : c);
        }
        return out.toString();
    }

    /**
     * Opens a PDF row: one the user may download is opened (downloaded first when it is not in the
     * files directory yet); any other gets the purchase dialog, whose pay button sends a(). type 1
     * is a sample-exam PDF and 2 a konkur booklet PDF; onSuccess runs after a purchase.
     */
    public static void x(Activity activity, String title, int price, String id, int type, String url, boolean hasAccess, Runnable onSuccess) {
        // When hasAccess is true no dialog is shown; whether the file exists on disk, not a stored
        // flag, decides between open and download.
        if (hasAccess) {
            if (localFile(activity, url, title).exists()) {
                open(activity, url, title);
            } else {
                download(activity, url, title);
            }
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.product_purchase_dialog, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView titleView = view.findViewById(R.id.dialogTitle);
        TextView amountText = view.findViewById(R.id.dialogAmount);
        TextView walletText = view.findViewById(R.id.creditText);
        TextView giftText = view.findViewById(R.id.giftText);
        CheckBox walletCheck = view.findViewById(R.id.creditCheck);
        CheckBox giftCheck = view.findViewById(R.id.giftCheck);
        View details = view.findViewById(R.id.payCoreLayout);
        TextView payableText = view.findViewById(R.id.payTotalPrice);
        View payButton = view.findViewById(R.id.btnPay1);

        // Balances are read once, when the dialog is built; later changes to the preferences don't
        // update the shown values.
        int wallet = balance("nvbe73524wdyc8rgto95ht9h6it");
        int gift = balance("zasqe243dey36rwdfwdw7tdw");
        titleView.setText(title);
        // A price of 0 shows a free label instead of an amount.
        amountText.setText(price == 0 ? "رایگان"
                : "مبلـغ قـابل پـرداخت : " + DynamicHelper.formatPersianNumber(String.valueOf(price)) + " تومان");
        walletText.setText("کیف پول : " + DynamicHelper.formatPersianNumber(String.valueOf(wallet)));
        giftText.setText("کیف پول هدیه : " + DynamicHelper.formatPersianNumber(String.valueOf(gift)));
        walletText.setOnClickListener(new CheckBoxToggleListener(walletCheck, 0));
        giftText.setOnClickListener(new CheckBoxToggleListener(giftCheck, 1));
        // A box can be used only when its wallet has a positive balance and the item costs
        // something.
        walletCheck.setEnabled(wallet > 0 && price > 0);
        giftCheck.setEnabled(gift > 0 && price > 0);
        details.setVisibility(View.GONE);

        // payable is shared by both boxes; each box has its own use flag, sent with the purchase.
        int[] payable = {price};
        int[] useWallet = {0};
        int[] useGift = {0};
        // Each listener gets its own balance, the other box and the other balance; the last
        // argument tells them apart (1 for the wallet box, 0 for the gift box).
        walletCheck.setOnCheckedChangeListener(new WalletCheckedListener(details, payable, wallet, useWallet, giftCheck, price, gift, payableText, 1));
        giftCheck.setOnCheckedChangeListener(new WalletCheckedListener(details, payable, gift, useGift, walletCheck, price, wallet, payableText, 0));
        // Integer.parseInt throws NumberFormatException here, before the dialog shows, when id is
        // not a decimal integer. The flag arrays are passed by reference, so the listener sees
        // changes made after this line.
        payButton.setOnClickListener(new DismissClickListener(dialog, activity, title, Integer.parseInt(id), useWallet, useGift, String.valueOf(type), onSuccess));
        dialog.show();
    }

    /**
     * Sends the purchase of a PDF: itemType "1" a sample-exam PDF, any other a konkur booklet PDF.
     * The wallet flags are 0 or 1. PurchaseResponseHandler shows the result.
     */
    public static void a(int itemId, int payWithWallet, int payWithGiftWallet, Activity activity, Runnable onSuccess, String itemName, String itemType) {
        // One handler object serves as both the success listener and the error listener of the
        // request.
        PurchaseResponseHandler handler = new PurchaseResponseHandler(itemId, payWithWallet, payWithGiftWallet, activity, onSuccess, itemName, itemType);
        PaymentRequest request;
        // "1".equals keeps a null itemType on the booklet path instead of throwing.
        if ("1".equals(itemType)) {
            request = new PaymentRequest("https://api.study-portal.example/api/v4/user/sample-exams/pdfs/buy", handler, handler,
                    "pdf_id", String.valueOf(itemId), payWithWallet, payWithGiftWallet);
        } else {
            request = new PaymentRequest("https://api.study-portal.example/api/v4/user/konkur-booklets/pdfs/buy", handler, handler,
                    "pdf_id", String.valueOf(itemId), payWithWallet, payWithGiftWallet);
        }
        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(activity).add(request);
    }

    /**
     * Downloads a PDF into the files directory as name plus the URL's extension; CallbackHub kind
     * 13 reports the end and offers to open it.
     */
    public static void download(Activity activity, String url, String name) {
        // Type 5 is the progress style; the same dialog is handed to both the progress listener
        // and CallbackHub.
        SweetAlertDialog dialog = new SweetAlertDialog(activity, 5);
        dialog.setTitle("در حال دانلود");
        dialog.setContentText("در حال دانلود فایل. لطفا صبر کنید ...");
        dialog.show();
        // Same path that x checks for existence, so a finished download is opened directly on the
        // next tap.
        File file = localFile(activity, url, name);
        // getParent and getName split the path back into the directory and the file name that the
        // download builder expects.
        ANRequest.DownloadBuilder request = AndroidNetworking.download(url, file.getParent(), file.getName());
        request.tag = "download";
        request.priority = 2;
        ANRequest task = request.build();
        task.setDownloadProgressListener(new DownloadProgressListener(dialog, 0));
        task.startDownload(new CallbackHub(dialog, activity, url, name));
    }

    /** Opens a downloaded PDF through the app's FileProvider. */
    public static void open(Activity activity, String url, String name) {
        openFile(activity, localFile(activity, url, name));
    }

    /** Opens a file of the app's files folder through its FileProvider; a refusal shows an error dialog. */
    public static void openFile(Activity activity, File file) {
        try {
            // The authority must equal the package name plus ".provider" and the file must lie in
            // a path the provider covers; otherwise getUriForFile throws and the error dialog
            // below is shown.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Gives the viewing app temporary read access to the content Uri; without it, that app
            // cannot read the app-private file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e("error", e.toString());
            SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
            dialog.setTitle("خطا در دسترسی به فایل");
            dialog.setContentText("امکان باز کردن فایل از داخل برنامه وجود ندارد.");
            dialog.setConfirmText("بستن");
            dialog.show();
        }
    }

    /**
     * Copies a picked content Uri into the cache directory, under its display name, and returns
     * the copy.
     */
    public static File p(Activity activity, Uri uri) throws IOException {
        // The display name is looked up first; a null cursor and an empty cursor both leave name
        // null.
        String name = null;
        Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                cursor.close();
            }
        }
        if (name == null) {
            // Fallback name made from the current time, such as picked_123.jpg; the .jpg suffix is
            // used whatever the content is.
            name = "picked_" + System.currentTimeMillis() + ".jpg";
        }
        // getName keeps only the last path element, so a display name "a/b.png" is written as
        // b.png directly in the cache directory. A later pick with the same name overwrites the
        // earlier copy.
        File file = new File(activity.getCacheDir(), new File(name).getName());
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot read " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
            // Both streams are closed even when a read or a write throws; the IOException still
            // reaches the caller.
            out.close();
            in.close();
        }
        return file;
    }

    private static File localFile(Context context, String url, String name) {
        int dot = url.lastIndexOf('.');
        // The URL's extension is used only when its last dot comes after its last slash:
        // ".../files/a.zip" keeps ".zip", while ".../files/a" falls back to ".pdf" even when the
        // host contains a dot.
        String extension = dot > url.lastIndexOf('/') ? url.substring(dot) : ".pdf";
        // Slashes in the title become underscores, so the title cannot add directories: "A/B" with
        // a .pdf URL becomes "A_B.pdf".
        return new File(context.getFilesDir(), name.replace('/', '_') + extension);
    }

    /** A wallet balance stored in the preferences; anything unreadable counts as 0. */
    private static int balance(String key) {
        try {
            // The balance is stored as a string; a missing key reads as "0".
            return Integer.parseInt(MainActivity.prefs.getString(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
