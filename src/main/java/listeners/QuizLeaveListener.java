/*
 * Closes the quiz's waiting dialog and then finishes the quiz when the user cancels and leaves.
 */
package listeners;

import com.pelsatec.amoozeshmelli.Activity.Quiz;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * "Cancel and leave" of the quiz's waiting dialog (code 26): closes the dialog and the quiz.
 */
public final class QuizLeaveListener implements SweetAlertDialog.OnSweetClickListener {

    public final int code;
    public final Quiz quiz;

    public QuizLeaveListener(int code, Quiz quiz) {
        this.code = code;
        this.quiz = quiz;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        quiz.finish();
    }
}
