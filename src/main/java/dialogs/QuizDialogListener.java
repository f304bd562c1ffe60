/*
 * Handles the dialog buttons of the quiz screens. code decides which action runs and what type
 * target is cast to.
 */
package dialogs;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.telvoza.ui.QuizActionHandler;

import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;

/**
 * Dialog buttons chosen by code; target's type depends on the code.
 *
 *   25 = "end quiz" (target Quiz): the answers go to the result screen, and the quiz closes
 *   27 = "back" after a PDF request was registered (target quiz_result): the result screen closes
 */
public final class QuizDialogListener implements SweetAlertDialog.OnSweetClickListener {

    public final int code;
    public final Object target;

    public QuizDialogListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        switch (code) {
            case 25: {
                // target must be a Quiz here, or the cast fails.
                Quiz quiz = (Quiz) target;
                // QuizActionHandler 1 closes the dialog and starts quiz_result with the answers.
                new QuizActionHandler(quiz, 1).onClick(dialog);
                // finish comes after the handler so that quiz_result is started from the quiz
                // while it is still alive.
                quiz.finish();
                return;
            }
            // Every code other than 25, not just 27, is treated as the quiz_result case.
            default:
                dialog.dismiss();
                ((quiz_result) target).finish();
                return;
        }
    }
}
