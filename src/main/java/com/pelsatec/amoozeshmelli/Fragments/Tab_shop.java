/*
 * Shop tab: loadProducts fetches the user's products with an authenticated request, and
 * TabShopCallbacks handles both success and error. showPurchaseDialog resets the purchase fields,
 * shows the price and wallet balances, and hands the check boxes and the pay button to their
 * listeners. requestPayment and checkPayment send ShopActionCallback pairs in modes 6/7 and 4/5.
 * downloadFile stores a file under the app's files directory as fileName plus the URL's extension,
 * and openDownloadedFile rebuilds that same path to open it through FileProvider.
 */
package com.pelsatec.amoozeshmelli.Fragments;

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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import progress.KilobyteProgressListener;
import app.support.CallbackHub;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticCardView;

import clicks.PurchaseClickListener;

import java.io.File;

import app.telvoza.ui.SimpleDialogAction;
import app.telvoza.ui.ApiPostRequest;
import app.telvoza.ui.AuthenticatedRequest;
import app.telvoza.ui.CheckToggleListener;
import app.telvoza.ui.DeviceRequest;
import app.telvoza.ui.MultiActionClickListener;

import app.fragments.handlers.CheckedPriceListener;
import app.fragments.handlers.ShopActionCallback;
import app.fragments.handlers.TabShopCallbacks;

import me.grantland.widget.AutofitTextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.toolbox.Volley;

public class Tab_shop extends Fragment {
    public RecyclerView productList;
    public View rootView;
    /**
     * walletUsed, giftUsed and totalPrice hold the state of the open purchase dialog.
     * showPurchaseDialog zeroes them and then sets totalPrice, and the check box listeners receive
     * this fragment.
     */
    public int walletUsed = 0;
    public int giftUsed = 0;
    public int totalPrice;
    public NestedScrollView scrollView;
    public ImageView emptyImage;
    public TextView emptyText;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_shop, viewGroup, false);

        productList = this.rootView.findViewById(R.id.product_list);
        scrollView = this.rootView.findViewById(R.id.scrollView);
        emptyText = this.rootView.findViewById(R.id.emptyText);
        emptyImage = this.rootView.findViewById(R.id.emptyImage);

        // loadProducts runs before the view is returned, so emptyText must already be bound when
        // it sets the loading message.
        emptyText.setOnClickListener(new MultiActionClickListener(10, this));
        loadProducts();

        return this.rootView;
    }

    public final void loadProducts() {

        // The empty-state text doubles as the loading message. TabShopCallbacks is passed for both
        // outcomes, so that one class handles success and error alike.
        emptyText.setText("لطفا صبر کنید ...");
        emptyText.setVisibility(View.VISIBLE);
        StringRequest shopRequest = new AuthenticatedRequest(0, "https://backend.example/api/v2/u_products", new TabShopCallbacks(this),  new TabShopCallbacks(this), 22);

        shopRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(getActivity()).add(shopRequest);
    }


    public final void requestPayment(final String productId, final String title) {

        Log.e("piiiid",productId);

         // The two callbacks take productId and title in opposite orders: the success one gets
         // (title, productId), the failure one gets (productId, title).
         StringRequest paymentRequest = new ApiPostRequest( this, new ShopActionCallback(this, title ,productId, 6) , new ShopActionCallback(this, productId, title, 7),productId  );

        paymentRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(getActivity()).add(paymentRequest);
    }


    public final void checkPayment(final String productId, final String title) {

        // This uses the same argument order as requestPayment: (title, productId) for success and
        // (productId, title) for failure.
        StringRequest checkRequest = new DeviceRequest( new ShopActionCallback(this, title, productId, 4) , new ShopActionCallback(this,productId, title, 5), productId);

        checkRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(getActivity()).add(checkRequest);
    }

    public final void downloadFile(String downloadUrl, String fileName) {
        // getFilesDir is the app's internal storage. mkdirs runs only when that directory is
        // missing.
        File dir = getActivity().getFilesDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The extension runs from the last dot to the end of the URL, dot included. For
        // ".../notes.pdf" it is ".pdf", and the file is saved as fileName + ".pdf". With no dot,
        // lastIndexOf returns -1 and substring throws StringIndexOutOfBoundsException. Any query
        // text after the dot becomes part of the extension.
        String extension = downloadUrl.substring(downloadUrl.lastIndexOf('.'));
        SweetAlertDialog dialog = new SweetAlertDialog(this.getActivity(), 5);
        dialog.setTitle("در حال دانلود");
        dialog.setContentText("در حال دانلود فایل. لطفا صبر کنید ...");

        // If show() fails, the exception is swallowed and the download still starts.
        try {
            dialog.show();
        } catch (Exception unused) {
        }

        ANRequest.DownloadBuilder downloader = AndroidNetworking.download(downloadUrl, dir.getAbsolutePath(), fileName + extension);

        // The "download" tag lets AndroidNetworking cancel this request by tag.
        downloader.tag = "download";
        downloader.priority = 2;
        ANRequest downloadCall = downloader.build();
        downloadCall.setDownloadProgressListener(new KilobyteProgressListener(29, dialog));

        // CallbackHub receives the dialog, plus the same URL and fileName that openDownloadedFile
        // needs to rebuild the saved path.
        downloadCall.startDownload(new CallbackHub(this, dialog, downloadUrl, fileName, 12));
    }

    public final void openDownloadedFile(String url, String fileName) {
        // This repeats downloadFile's naming rule exactly. If the two differ, the file is looked
        // for under the wrong name.
        String extension = url.substring(url.lastIndexOf('.'));
        File dir = getActivity().getFilesDir();

        File file = new File(dir, fileName + extension);
        try {
            // The authority is the package name plus ".provider", which has to match a declared
            // FileProvider. A mismatch, a path outside its configured roots, or no app able to
            // view the file all end in the catch block below.
            Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {
            Log.e("error", e.toString());
            SweetAlertDialog dialog = new SweetAlertDialog(this.getActivity(), 1);
            dialog.setTitle("خطا در دسترسی به فایل");
            dialog.setContentText("امکان باز کردن فایل از داخل برنامه وجود ندارد.");
            dialog.setConfirmText("بستن");
            dialog.setConfirmClickListener(new SimpleDialogAction(7));
            dialog.show();
        }

    }

    /**
     * Static method, so the fragment is passed in. It resets the wallet choices before building a
     * fresh dialog.
     */
    public static void showPurchaseDialog(Tab_shop fragment, String title, String pWallet, String pGift, String productId) {

        fragment.walletUsed = 0;
        fragment.giftUsed = 0;
        fragment.totalPrice = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());

        //Setting dialog to the layout
        View view = fragment.getActivity().getLayoutInflater().inflate(R.layout.product_purchase_dialog, null);
        builder.setView(view);

        //Creating the dialog and removing its background frame
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ElasticCardView payButton = view.findViewById(R.id.btnPay1);
        TextView titleView = view.findViewById(R.id.dialogTitle);
        TextView amountText = view.findViewById(R.id.dialogAmount);
        TextView creditText = view.findViewById(R.id.creditText);
        TextView giftText = view.findViewById(R.id.giftText);
        CheckBox creditCheck = view.findViewById(R.id.creditCheck);
        CheckBox giftCheck = view.findViewById(R.id.giftCheck);
        view.findViewById(R.id.giftCheck1);
        view.findViewById(R.id.creditCheck1);
        ConstraintLayout payCoreLayout = view.findViewById(R.id.payCoreLayout);
        TextView payAmountText = view.findViewById(R.id.payTotalPrice);
        AutofitTextView payedAmountText = view.findViewById(R.id.payedPrice);
        titleView.setText(title);

        creditText.setText("کیف پول : " + MainActivity.helper.formatPersianNumber(MainActivity.prefs.getString("nvbe73524wdyc8rgto95ht9h6it", " ")));
        giftText.setText("کیف پول هدیه : " + MainActivity.helper.formatPersianNumber(MainActivity.prefs.getString("zasqe243dey36rwdfwdw7tdw", " ")));


        // pWallet and pGift are parsed and summed. For example, "30000" and "5000" give 35000,
        // which is then formatted. Text that is not numeric throws NumberFormatException before
        // the dialog is shown.
        payedAmountText.setText("پـــــرداخـــــت " + MainActivity.helper.formatPersianNumber(String.valueOf(Integer.parseInt(pGift) + Integer.parseInt(pWallet))) + " تومان ");

        creditText.setOnClickListener(new CheckToggleListener(creditCheck, 4));
        giftText.setOnClickListener(new CheckToggleListener(giftCheck, 5));

        // The balance defaults to " " when the key is missing, and Integer.parseInt rejects that
        // with NumberFormatException. A balance of zero or below disables that check box.
        if (Integer.parseInt(MainActivity.prefs.getString("nvbe73524wdyc8rgto95ht9h6it", " ")) <= 0)
            creditCheck.setEnabled(false);
        if (Integer.parseInt(MainActivity.prefs.getString("zasqe243dey36rwdfwdw7tdw", " ")) <= 0)
            giftCheck.setEnabled(false);
        // When both prices are exactly "0", both boxes are disabled even with positive balances.
        // equals compares text, so "00" does not match.
        if (pWallet.equals("0") && pGift.equals("0")) {
            giftCheck.setEnabled(false);
            creditCheck.setEnabled(false);
        }

        // totalPrice gets the same sum that is shown. Each box's listener gets the other box plus
        // both prices, with mode 0 for credit and 1 for gift.
        fragment.totalPrice = Integer.parseInt(pWallet) + Integer.parseInt(pGift);
        payAmountText.setText(MainActivity.helper.formatPersianNumber(String.valueOf(Integer.parseInt(pWallet) + Integer.parseInt(pGift))));
        creditCheck.setOnCheckedChangeListener(new CheckedPriceListener(fragment, payCoreLayout, payedAmountText, giftCheck, pWallet, pGift, 0));
        giftCheck.setOnCheckedChangeListener(new CheckedPriceListener(fragment, payCoreLayout, payedAmountText, creditCheck, pWallet, pGift, 1));

        amountText.setText("مبلـغ قـابل پـرداخت : " + MainActivity.helper.formatPersianNumber(String.valueOf(Integer.parseInt(pWallet) + Integer.parseInt(pGift))));
        // The pay button gets productId, title and the dialog itself under mode 2.
        payButton.setOnClickListener(new PurchaseClickListener(fragment, productId, title, dialog, 2));
        Log.e("3636", productId);
        dialog.show();
    }

}
