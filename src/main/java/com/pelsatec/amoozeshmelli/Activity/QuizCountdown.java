/*
 * Self-rescheduling Runnable: each run reposts itself on quiz.recyclerView one second later until
 * the time is up. The first run closes the wait dialog and fixes endTime from elapsedRealtime, so
 * changes to the wall clock don't shift the countdown. The chain stops silently once the quiz
 * activity is finishing.
 */
package com.pelsatec.amoozeshmelli.Activity;

import android.os.SystemClock;
import android.view.View;

import dialogs.QuizDialogListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

import org.json.JSONObject;

/**
 * Posted once the questions of a quiz are on screen: closes the waiting dialog and counts the
 * quiz time (minutes) down in questionView, once a second. At zero the user can only end the quiz
 * and see the results.
 */
public final class QuizCountdown implements Runnable {

    public final Quiz quiz;
    public final JSONObject quizJson;
    public final int minutes;
    /** elapsedRealtime at which the time is up; 0 until the first run. */
    public long endTime;

    public QuizCountdown(Quiz quiz, JSONObject quizJson, int minutes) {
        this.quiz = quiz;
        this.quizJson = quizJson;
        this.minutes = minutes;
    }

    @Override
    public void run() {
        // Ends the repost chain when the activity closes, so no dialog is shown on an activity
        // that is going away.
        if (quiz.isFinishing()) {
            return;
        }
        if (endTime == 0) {
            quiz.progressDialog.dismiss();
            // The clock starts at the first run, not at construction; 30 minutes gives endTime =
            // now + 1,800,000 ms.
            endTime = SystemClock.elapsedRealtime() + minutes * 60000L;
            quiz.questionView.setVisibility(View.VISIBLE);
        }
        // Rounds up to whole seconds: 1,500 ms left shows as 2, and 0 ms or less gives 0 or below,
        // which ends the quiz.
        long left = (endTime - SystemClock.elapsedRealtime() + 999) / 1000;
        if (left <= 0) {
            quiz.questionView.setText("زمان آزمون به پایان رسید");
            SweetAlertDialog dialog = new SweetAlertDialog(quiz, 3);
            dialog.setTitleText("پایان زمان");
            dialog.setContentText("زمان آزمون " + quizJson.optString("title") + " به پایان رسید");
            dialog.setConfirmText("مشاهده نتایج");
            dialog.setCancelable(false);
            dialog.setConfirmClickListener(new QuizDialogListener(25, quiz));
            dialog.show();
            return;
        }
        long seconds = left % 60;
        // left = 125 prints 2:05; minutes aren't capped at 59, so a 90-minute quiz starts at
        // 90:00.
        quiz.questionView.setText("زمان باقی مانده: " + (left / 60) + ":" + (seconds < 10 ? "0" : "") + seconds);
        quiz.recyclerView.postDelayed(this, 1000);
    }
}
