/*
 * Acts as both the error listener for a request and the confirm action of the dialog it shows. On
 * an error it reports to MainActivity.helper.handleLogoutError, then opens an error dialog whose
 * confirm button is a new listener with the same lesson and quiz ids. Tapping that button calls
 * requestQuizStart on the fragment with those ids, so each failure brings one more dialog and one
 * more retry.
 */
package app.fragments.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.quiz_jame;

public final class RetryDialogListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    public final quiz_jame fragment;
    public final String lessonId;
    public final String quizId;

    public RetryDialogListener(quiz_jame fragment, String lessonId, String quizId) {
        this.fragment  = fragment;
        this.lessonId = lessonId;
        this.quizId    = quizId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MainActivity.helper.handleLogoutError(error, fragment.getActivity());
        SweetAlertDialog errorDialog = new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.ERROR_TYPE);
        errorDialog.setTitleText("عدم ارتباط با سرور");
        errorDialog.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
        errorDialog.setConfirmText("تلاش مجدد");
        // the dialog's button repeats the request
        errorDialog.setConfirmClickListener(new RetryDialogListener(fragment, this.lessonId, this.quizId));
        errorDialog.show();
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // Only the stored ids are reused; the dialog passed in is not touched here.
        fragment.requestQuizStart(lessonId, quizId);
    }
}
