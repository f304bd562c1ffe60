/*
 * Drives section purchases and lesson-video loading for videolist as click, success and error
 * callback. A purchase reply can open a URL from the server, report an insufficient wallet, or
 * reload the lesson videos and offer to show the video. Failures show retry dialogs that re-enter
 * this class. Error mode 0 retries with click mode 1, which reloads lesson videos; any other error
 * retries with 4, which repeats the purchase.
 */
package app.telvoza.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.telvoza.ui.SimpleDialogAction;

import com.google.android.gms.internal.measurement.IndexedDialogAction;
import com.pelsatec.amoozeshmelli.Activity.videolist;

import util.PrefsTokenBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public final class VideoBuyListener implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener, Response.Listener<String> {
    /**
     * mode only affects onClick and onErrorResponse; onResponse handles every mode the same way.
     */
    public final int mode;
    public final videolist activity;
    public final String itemId;
    public final String itemName;

    public VideoBuyListener(videolist activity, String itemId, String itemName, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.itemId = itemId;
        this.itemName = itemName;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // Modes 1 and 4 leave the dialog open. Every other mode, including 5 from the parse-error
        // dialog, buys and then dismisses it.
        switch (this.mode) {
            case 1:
                activity.loadLessonVideos(itemId, itemName);
                return;
            case 4:
                activity.buySection(itemId, itemName);
                return;
            default:
                activity.buySection(itemId, itemName);
                dialog.dismiss();
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        switch (this.mode) {
            // Only this branch runs the helper's logout handling; the other error branch just logs
            // and offers a purchase retry.
            case 0:
                PrefsTokenBuilder.build(networkError, new StringBuilder(), "-", "teacher_with_sub_er");
                activity.helper.handleLogoutError(networkError, activity);
                SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
                dialog.setTitle("عدم ارتباط با سرور");
                dialog.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
                dialog.setConfirmText("تلاش مجدد");
                dialog.setConfirmClickListener(new VideoBuyListener(activity, itemId, itemName, 1));
                dialog.show();
                return;
            default:
                Log.e("buy_product_er", networkError.toString() + "-");
                SweetAlertDialog dialog2 = new SweetAlertDialog(activity, 1);
                dialog2.setTitle("عدم ارتباط با سرور");
                dialog2.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
                dialog2.setConfirmText("تلاش مجدد");
                dialog2.setConfirmClickListener(new VideoBuyListener(activity, itemId, itemName, 4));
                dialog2.show();
                return;
        }
    }

    @Override
    public void onResponse(String response) {
        Log.e("buy_section", response + "-");
        try {
            JSONObject reply = new JSONObject(response);
            // Nothing is shown for a reply without "res", or with a "res" value other than "0" or
            // "1".
            if (reply.has("res")) {
                // When "res" is "0" and a "url" is present, that URL is handed to an ACTION_VIEW
                // intent, so Android opens it in whichever app handles the URI. Without a "url",
                // the wallet-balance failure dialog is shown instead.
                if (reply.getString("res").equals("0")) {
                    if (reply.has("url")) {
                        String url = reply.getString("url");
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);
                        Log.e("3636", "buy_product: " + url);
                        return;
                    }
                    SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
                    dialog.setTitle("خرید نا موفق");
                    StringBuilder sb = new StringBuilder();
                    sb.append("موجودی کیف پول برای خرید ");
                    sb.append(itemId);
                    sb.append("  کافی نمی باشد ");
                    dialog.setContentText(sb.toString());
                    dialog.setConfirmText("بستن");
                    dialog.setConfirmClickListener(new SimpleDialogAction(29));
                    dialog.show();
                } else if (reply.getString("res").equals("1")) {
                    // The lesson list is reloaded from the activity's own sectionId and teacherId,
                    // not from this listener's fields, before the success dialog appears.
                    activity.loadLessonVideos(activity.sectionId, activity.teacherId);
                    SweetAlertDialog dialog2 = new SweetAlertDialog(activity, 2);
                    dialog2.setTitle("خرید موفق");
                    dialog2.setContentText("خرید شما با موفقیت انجام شد");
                    dialog2.setConfirmText("نمایش ویدیو");
                    dialog2.setCancelText("بستن");
                    // The confirm button gets an IndexedDialogAction carrying the item name, and
                    // the cancel button gets a SimpleDialogAction.
                    dialog2.setConfirmClickListener(new IndexedDialogAction(activity, 24, itemName));
                    dialog2.setCancelClickListener(new SimpleDialogAction(0));
                    dialog2.show();
                }
            }
        } catch (JSONException e) {
            // This dialog appears when the reply is not JSON, or when "res" or "url" cannot be
            // read. It shows the exception text, and its retry uses mode 5, which falls into the
            // default click branch.
            SweetAlertDialog dialog3 = new SweetAlertDialog(activity, 1);
            dialog3.setTitle("عملیات خرید ناموفق");
            StringBuilder sb2 = new StringBuilder();
            sb2.append("بروز خطای سیستمی\n");
            sb2.append(e.toString());
            dialog3.setContentText(sb2.toString());
            dialog3.setConfirmText("تلاش مجدد");
            dialog3.setConfirmClickListener(new VideoBuyListener(activity, itemName, itemId, 5));
            dialog3.show();
        }
    }
}
