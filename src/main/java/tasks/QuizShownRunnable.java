/*
 * Closes the quiz's waiting dialog once the questions are shown.
 */
package tasks;

import com.pelsatec.amoozeshmelli.Activity.Quiz;

/**
 * Posted once the questions of a quiz built by the server are on screen (code 11): closes the
 * waiting dialog.
 */
public final class QuizShownRunnable implements Runnable {

    public final int code;
    public final Quiz quiz;

    public QuizShownRunnable(int code, Quiz quiz) {
        this.code = code;
        this.quiz = quiz;
    }

    @Override
    public void run() {
        // progressDialog must be set before this is posted.
        quiz.progressDialog.dismiss();
    }
}
