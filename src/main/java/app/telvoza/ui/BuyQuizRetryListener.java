/*
 * Handles a failed quiz-purchase request for Single. It logs the error under "buy_quiz_er" through
 * PrefsTokenBuilder.build, passes it to the activity loader's logout handling, and shows an
 * error-style SweetAlertDialog (type 1). The dialog's retry button is a new instance of this class
 * holding the same quiz id and title. Clicking retry calls postAnswer with that data, and a later
 * failure builds yet another identical dialog.
 */
package app.telvoza.ui;

import com.pelsatec.amoozeshmelli.Activity.Single;

import util.PrefsTokenBuilder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BuyQuizRetryListener implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final Single activity;
    public final String quizId;
    public final String quizTitle;

    public BuyQuizRetryListener(Single activity, String quizId, String quizTitle) {
        this.activity = activity;
        this.quizId = quizId;
        this.quizTitle = quizTitle;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        PrefsTokenBuilder.build(networkError, new StringBuilder(), "-", "buy_quiz_er");
        activity.loader.handleLogoutError(networkError, activity);
        SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
        dialog.setTitle("عدم ارتباط با سرور");
        dialog.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
        dialog.setConfirmText("تلاش مجدد");
        dialog.setConfirmClickListener(new BuyQuizRetryListener(activity, this.quizId, this.quizTitle));
        dialog.show();
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // Only postAnswer runs here; the dialog passed in is not dismissed by this method.
        this.activity.postAnswer(this.quizId, this.quizTitle);
    }
}
