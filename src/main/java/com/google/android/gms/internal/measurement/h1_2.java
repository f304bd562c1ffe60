/*
 * Response listener of a wallet top-up request. On both a reply and an error it first dismisses
 * the shared MainActivity.helper dialog. It then either sends the user to the payment address the
 * server returned, or shows a retry dialog whose confirm runs TabProfileDialogAction with the same
 * amount. Both callbacks cast o to Tab_profile.
 */
package com.google.android.gms.internal.measurement;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.EditText;

import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.fragments.handlers.TabProfileDialogAction;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.Tab_profile;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

/**
 * Reply of the wallet top-up request of Tab_profile (code 25, o is the Tab_profile): the payment
 * page the server returns in "url" opens in the browser; without one, or on a failed request, a
 * dialog offers to send the top-up again. The EditText form only holds the field it was built for.
 */
public final class h1_2 implements JSONObjectRequestListener {

    public final Object o;
    public final int code;
    /**
     * Amount of the top-up, handed to the retry action unchanged; null in the EditText form.
     */
    public final String amount;

    public h1_2(EditText editText) {
        this.o = editText;
        this.code = 0;
        this.amount = null;
    }

    public h1_2(Tab_profile fragment, int code, String amount) {
        this.o = fragment;
        this.code = code;
        this.amount = amount;
    }

    @Override
    public void onResponse(JSONObject response) {
        Tab_profile fragment = (Tab_profile) o;
        MainActivity.helper.dismissDialog();
        Log.e("increase_wallet", response + "-");
        // A missing "url" and an empty one both give "", so either case falls through to the retry
        // dialog.
        String url = response.optString("url", "");
        if (!url.isEmpty()) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return;
        }
        // The server's "data" text is shown when present; otherwise a fixed gateway error text is
        // shown.
        showRetry(fragment, response.optString("data", "خطا در ارتباط با درگاه پرداخت"));
    }

    @Override
    public void onError(ANError error) {
        MainActivity.helper.dismissDialog();
        Log.e("increase_wallet_er", error + "-");
        showRetry((Tab_profile) o, "ارتباط با سرور و اینترنت برقرار نیست");
    }

    private void showRetry(Tab_profile fragment, String message) {
        // Type 1 is SweetAlertDialog's error style.
        SweetAlertDialog dialog = new SweetAlertDialog(fragment.getActivity(), 1);
        dialog.setTitleText("افزایش موجودی ناموفق");
        dialog.setContentText(message);
        dialog.setConfirmText("تلاش مجدد");
        // The retry action gets this listener and the same amount that was first requested.
        dialog.setConfirmClickListener(new TabProfileDialogAction(this, amount, 0));
        dialog.show();
    }
}
