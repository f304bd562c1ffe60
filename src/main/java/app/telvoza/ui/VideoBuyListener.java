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

import dialogs.ActionHandler;
import dialogs.MessageDialog;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Shared handler for video purchase and listing requests on videolist. mode selects the click and
 * error branches, while onResponse ignores mode.
 */
public final class VideoBuyListener implements Response.ErrorListener, ActionHandler, Response.Listener<String> {
    public final int mode;
    public final videolist activity;
    public final String itemId;
    public final String itemName;

    public VideoBuyListener(videolist videolist, String str, String str2, int mode) {
        this.mode = mode;
        this.activity = videolist;
        this.itemId = str;
        this.itemName = str2;
    }

    @Override
    public void onDialogClick(MessageDialog dialog) {
        String str2 = this.itemName;
        String str = this.itemId;
        videolist videolist = this.activity;
        // Mode 1 reloads lesson videos. Mode 4 requests headers and leaves the dialog open. Every
        // other mode, including 5 from the parse-failure retry, requests headers and dismisses.
        switch (this.mode) {
            case 1:
                int i = videolist.NO_VALUE;
                videolist.loadLessonVideos(str, str2);
                return;
            case 4:
                int i2 = videolist.NO_VALUE;
                videolist.requestVideoHeaders(str, str2);
                return;
            default:
                int i3 = videolist.NO_VALUE;
                videolist.requestVideoHeaders(str, str2);
                dialog.dismiss();
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        String str2 = this.itemName;
        String str = this.itemId;
        videolist videolist = this.activity;
        // A mode 0 failure retries through mode 1, which reloads the list. Other failures retry
        // through mode 4, which requests headers.
        switch (this.mode) {
            case 0:
                int i = videolist.NO_VALUE;
                videolist.getClass();
                PrefsTokenBuilder.build(networkError, new StringBuilder(), "-", "teacher_with_sub_er");
                videolist.helper.handleLogoutError(networkError, videolist);
                MessageDialog dialog = new MessageDialog(videolist, 1);
                dialog.setTitle("عدم ارتباط با سرور");
                dialog.setMessage("ارتباط با سرور و اینترنت برقرار نیست");
                dialog.setPrimaryText("تلاش مجدد");
                dialog.primaryHandler = new VideoBuyListener(videolist, str, str2, 1);
                dialog.show();
                return;
            default:
                int i2 = videolist.NO_VALUE;
                videolist.getClass();
                Log.e("buy_product_er", networkError.toString() + "-");
                MessageDialog dialog2 = new MessageDialog(videolist, 1);
                dialog2.setTitle("عدم ارتباط با سرور");
                dialog2.setMessage("ارتباط با سرور و اینترنت برقرار نیست");
                dialog2.setPrimaryText("تلاش مجدد");
                dialog2.primaryHandler = new VideoBuyListener(videolist, str, str2, 4);
                dialog2.show();
                return;
        }
    }

    @Override
    public void onResponse(String str) {
        String str2 = this.itemId;
        String str3 = this.itemName;
        int i = videolist.NO_VALUE;
        videolist videolist = this.activity;
        videolist.getClass();
        Log.e("buy_section", str + "-");
        try {
            JSONObject jSONObject = new JSONObject(str);
            // A reply without res, or with a res other than 0 or 1, shows nothing.
            if (jSONObject.has("res")) {
                // res is compared as text, so a numeric 0 in the JSON also matches, because
                // getString converts it.
                if (jSONObject.getString("res").equals("0")) {
                    // With res 0, a url is opened through ACTION_VIEW. Without one, the balance
                    // dialog is shown, naming itemId.
                    if (jSONObject.has("url")) {
                        String string = jSONObject.getString("url");
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(string));
                        // Throws ActivityNotFoundException if no installed app handles the url.
                        videolist.startActivity(intent);
                        Log.e("3636", "buy_product: " + string);
                        return;
                    }
                    MessageDialog dialog = new MessageDialog(videolist, 1);
                    dialog.setTitle("خرید نا موفق");
                    StringBuilder sb = new StringBuilder();
                    sb.append("موجودی کیف پول برای خرید ");
                    sb.append(str2);
                    sb.append("  کافی نمی باشد ");
                    dialog.setMessage(sb.toString());
                    dialog.setPrimaryText("بستن");
                    dialog.primaryHandler = new SimpleDialogAction(29);
                    dialog.show();
                } else if (jSONObject.getString("res").equals("1")) {
                    videolist.loadLessonVideos(videolist.sectionId, videolist.teacherId);
                    MessageDialog dialog2 = new MessageDialog(videolist, 2);
                    dialog2.setTitle("خرید موفق");
                    dialog2.setMessage("خرید شما با موفقیت انجام شد");
                    dialog2.setPrimaryText("نمایش ویدیو");
                    dialog2.setSecondaryText("بستن");
                    dialog2.primaryHandler = new IndexedDialogAction(videolist, 24, str3);
                    dialog2.secondaryHandler = new SimpleDialogAction(0);
                    dialog2.show();
                }
            }
        } catch (JSONException e) {
            // Only parse failures reach here. The retry uses mode 5, which the click switch treats
            // as its default.
            MessageDialog dialog3 = new MessageDialog(videolist, 1);
            dialog3.setTitle("عملیات خرید ناموفق");
            StringBuilder sb2 = new StringBuilder();
            sb2.append("بروز خطای سیستمی\n");
            sb2.append(e.toString());
            dialog3.setMessage(sb2.toString());
            dialog3.setPrimaryText("تلاش مجدد");
            dialog3.primaryHandler = new VideoBuyListener(videolist, str3, str2, 5);
            dialog3.show();
        }
    }
}
