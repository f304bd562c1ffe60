/*
 * Handles a failed comment request for Single, following the same pattern as the quiz retry. The
 * error goes to the loader's logout handling and is logged under "comment_er". An error dialog
 * then offers a retry, which re-sends the stored text through postComment. The text is a final
 * field copied into each new retry listener, so every retry in a chain posts the identical
 * comment.
 */
package app.telvoza.ui;

import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.Single;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CommentRetryListener implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final Single activity;
    public final String commentText;

    public CommentRetryListener(Single activity, String commentText) {
        this.activity = activity;
        this.commentText = commentText;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        Single activity = this.activity;
        activity.loader.handleLogoutError(networkError, activity);
        Log.e("comment_er", networkError.toString() + "-");
        SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
        dialog.setTitle("عدم ارتباط با سرور");
        dialog.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
        dialog.setConfirmText("تلاش مجدد");
        dialog.setConfirmClickListener(new CommentRetryListener(activity, this.commentText));
        dialog.show();
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // The dialog passed in is not dismissed by this method.
        this.activity.postComment(this.commentText);
    }
}
