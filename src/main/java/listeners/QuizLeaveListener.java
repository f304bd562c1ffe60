package listeners;

import com.pelsatec.amoozeshmelli.Activity.Quiz;

import dialogs.ActionHandler;
import dialogs.MessageDialog;

/**
 * "Cancel and leave" of the quiz's waiting dialog (code 26): closes the dialog and the quiz.
 */
public final class QuizLeaveListener implements ActionHandler {

    public final int code;
    public final Quiz quiz;

    public QuizLeaveListener(int code, Quiz quiz) {
        this.code = code;
        this.quiz = quiz;
    }

    @Override
    public void d(MessageDialog dialog) {
        dialog.dismiss();
        quiz.finish();
    }
}
