/*
 * Handles the purchase request's outcome and drives the dialogs that follow. onResponse parses the
 * JSON reply and shows a success, insufficient-balance, failure or generic error dialog.
 * onErrorResponse shows a connection-error dialog. The retry buttons of both paths get a fresh
 * copy of this handler, whose onClick closes the dialog and passes the stored purchase values to
 * i1_2.a again.
 */
package ui.purchase;

import app.telvoza.ui.SimpleDialogAction;

import app.dispatch.CallbackTask;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.internal.measurement.i1_2;

import org.json.JSONObject;

public final class PurchaseResponseHandler implements SweetAlertDialog.OnSweetClickListener, Response.Listener<String>, Response.ErrorListener {
    /**
     * mode is read only in onClick, where every value takes the same path.
     */
    public final int mode;
    public final Activity activity;
    public final String itemName;
    public final Runnable onSuccess;
    public final String itemType;
    public final int itemId;
    public final int payWithWallet;
    public final int payWithGiftWallet;

    /**
     * Always mode 2. The other constructor takes the same values in a different order. itemName
     * and itemType are both Strings, so mixing them up still compiles.
     */
    public PurchaseResponseHandler(int itemId, int payWithWallet, int payWithGiftWallet, Activity activity, Runnable onSuccess, String itemName, String itemType) {
        this.mode = 2;
        this.activity = activity;
        this.itemName = itemName;
        this.onSuccess = onSuccess;
        this.itemType = itemType;
        this.itemId = itemId;
        this.payWithWallet = payWithWallet;
        this.payWithGiftWallet = payWithGiftWallet;
    }

    /**
     * Used by both the error and the parse-failure paths to copy every field into a retry listener
     * for the confirm button.
     */
    public PurchaseResponseHandler(Activity activity, String itemName, int itemId, int payWithWallet, int payWithGiftWallet, String itemType, Runnable onSuccess, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.itemName = itemName;
        this.itemId = itemId;
        this.payWithWallet = payWithWallet;
        this.payWithGiftWallet = payWithGiftWallet;
        this.itemType = itemType;
        this.onSuccess = onSuccess;
    }

    // Retries the purchase after the dialog's action button is pressed.
    @Override
    public final void onClick(SweetAlertDialog messageDialog) {
        switch (this.mode) {
            case 0:
                messageDialog.dismissWithAnimation();
                // The arguments are passed in the same order as the first constructor's
                // parameters.
                i1_2.a(this.itemId, this.payWithWallet, this.payWithGiftWallet, this.activity, this.onSuccess, this.itemName, this.itemType);
                return;
            default:
                messageDialog.dismissWithAnimation();
                i1_2.a(this.itemId, this.payWithWallet, this.payWithGiftWallet, this.activity, this.onSuccess, this.itemName, this.itemType);
                return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError networkError) {
        Log.e("BuyPdf", "volley error: " + networkError.toString());
        // networkResponse is only present when the server answered, for example with an HTTP error
        // status. A timeout or lost connection leaves it null, so only the error itself is logged.
        NetworkResponse networkResponse = networkError.networkResponse;
        if (networkResponse != null) {
            Log.e("BuyPdf", "code=" + networkResponse.statusCode);
            Log.e("BuyPdf", "body=" + new String(networkResponse.data));
        }
        SweetAlertDialog messageDialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
        messageDialog.setTitle("\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631");
        messageDialog.setContentText("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0648 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a");
        messageDialog.setConfirmText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
        // The new handler carries the same purchase values, so pressing retry repeats the same
        // request.
        messageDialog.setConfirmClickListener(new PurchaseResponseHandler(activity, this.itemName, this.itemId, this.payWithWallet, this.payWithGiftWallet, this.itemType, this.onSuccess, 1));
        messageDialog.show();
    }

    @Override
    public final void onResponse(String response) {
        Log.e("BuyPdf", "response: " + response);
        try {
            JSONObject json = new JSONObject(response);
            // Missing fields fall back to defaults: no error, res -1, and empty strings for the
            // texts. A reply without "res" therefore counts as a failure.
            boolean error = json.optBoolean("error", false);
            int res = json.optInt("res", -1);
            String message = json.optString("data", "");
            String filePath = json.optString("file_path", "");
            String paymentUrl = json.optString("url", "");
            // A purchase succeeds only when error is false and res is 1, so
            // {"error":false,"res":1} reaches the success dialog. {"error":false,"res":0} and
            // {"error":true,"res":3} reach the generic error dialog.
            if (error || res != 1) {
                // error true with res 2 is the insufficient-balance case. Whether a "url" came
                // back decides between a plain failure dialog and an offer to pay online.
                if (error && res == 2) {
                    if (paymentUrl.isEmpty()) {
                        SweetAlertDialog failedDialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
                        failedDialog.setTitle("\u062e\u0631\u06cc\u062f \u0646\u0627\u0645\u0648\u0641\u0642");
                        if (message.isEmpty()) {
                            // Each branch uses the server's "data" text when it is present, and
                            // builds a fallback text only when it is empty; this fallback includes
                            // itemName.
                            message = "\u0645\u0648\u062c\u0648\u062f\u06cc \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0628\u0631\u0627\u06cc \u062e\u0631\u06cc\u062f \u00ab" + itemName + "\u00bb \u06a9\u0627\u0641\u06cc \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f";
                        }
                        failedDialog.setContentText(message);
                        failedDialog.setConfirmText("\u0628\u0633\u062a\u0646");
                        failedDialog.setConfirmClickListener(new SimpleDialogAction(14));
                        failedDialog.show();
                        return;
                    }
                    SweetAlertDialog lowBalanceDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                    lowBalanceDialog.setTitle("\u0645\u0648\u062c\u0648\u062f\u06cc \u0646\u0627\u06a9\u0627\u0641\u06cc");
                    if (message.isEmpty()) {
                        message = "\u0645\u0648\u062c\u0648\u062f\u06cc \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u06a9\u0627\u0641\u06cc \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f";
                    }
                    lowBalanceDialog.setContentText(message);
                    lowBalanceDialog.setConfirmText("\u067e\u0631\u062f\u0627\u062e\u062a \u0622\u0646\u0644\u0627\u06cc\u0646");
                    lowBalanceDialog.setCancelText("\u0627\u0646\u0635\u0631\u0627\u0641");
                    // The confirm button opens the payment URL from this reply, and the cancel
                    // button just runs the shared close action.
                    lowBalanceDialog.setConfirmClickListener(new links.PaymentLinkListener(activity, 12, paymentUrl));
                    lowBalanceDialog.setCancelClickListener(new SimpleDialogAction(14));
                    lowBalanceDialog.show();
                    return;
                }
                SweetAlertDialog errorDialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
                errorDialog.setTitle("\u062e\u0637\u0627");
                if (message.isEmpty()) {
                    message = "\u062e\u0637\u0627\u06cc \u0646\u0627\u0634\u0646\u0627\u062e\u062a\u0647";
                }
                errorDialog.setContentText(message);
                errorDialog.setConfirmText("\u0628\u0633\u062a\u0646");
                errorDialog.setConfirmClickListener(new SimpleDialogAction(14));
                errorDialog.show();
                return;
            }
            // This point is reached only with error false and res 1.
            SweetAlertDialog successDialog = new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE);
            successDialog.setTitle("\u062e\u0631\u06cc\u062f \u0645\u0648\u0641\u0642");
            if (message.isEmpty()) {
                message = "\u062e\u0631\u06cc\u062f \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f";
            }
            successDialog.setContentText(message);
            successDialog.setConfirmText("\u062f\u0627\u0646\u0644\u0648\u062f \u0641\u0627\u06cc\u0644");
            successDialog.setCancelText("\u0628\u0633\u062a\u0646");
            // The download action gets file_path from this response.
            successDialog.setConfirmClickListener(new DownloadFileAction(filePath, activity, itemName, onSuccess));
            // Closing the success dialog without downloading still runs onSuccess through
            // CallbackTask.
            successDialog.setCancelClickListener(new CallbackTask(29, onSuccess));
            successDialog.show();
        } catch (Exception e) {
            // This also catches a reply that is not a JSON object, for which the JSONObject
            // constructor throws. The dialog below shows the exception text and offers a retry.
            Log.e("BuyPdf", "parse error: " + e.getMessage());
            SweetAlertDialog parseErrorDialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
            parseErrorDialog.setTitle("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc");
            parseErrorDialog.setContentText(e.toString());
            parseErrorDialog.setConfirmText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
            parseErrorDialog.setConfirmClickListener(new PurchaseResponseHandler(this.activity, this.itemName, this.itemId, this.payWithWallet, this.payWithGiftWallet, this.itemType, this.onSuccess, 0));
            parseErrorDialog.show();
        }
    }
}
