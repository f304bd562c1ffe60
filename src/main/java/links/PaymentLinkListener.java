/*
 * Opens the payment URL from the server in an external viewer when the online payment button of
 * the low-balance dialog is tapped.
 */
package links;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * "Online payment" of the low-balance dialog (code 12): opens the payment page the server sent in
 * the browser. The purchase is paid there; the list shows it once it is loaded again.
 */
public final class PaymentLinkListener implements SweetAlertDialog.OnSweetClickListener {

    public final Activity activity;
    /**
     * This is stored only, and onClick does not read it.
     */
    public final int code;
    public final String url;

    public PaymentLinkListener(Activity activity, int code, String url) {
        this.activity = activity;
        this.code = code;
        this.url = url;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // The dialog is closed before the viewer starts, so it does not remain when the user
        // returns.
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
