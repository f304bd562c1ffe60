/*
 * Runs a quiz screen whose setup depends on the intent's "flag" extra. For "jame" it reads quiz,
 * subject and lesson ids and a count, then fetches that quiz's questions in loadQuestions. For
 * "custom" it reads a title, count, ids and lesson name, then sends a make-quiz request through
 * ApiRequest. Both paths show the progress dialog first and pass QuizActionHandler instances
 * (modes 0 and 2, or 3 and 4) to their requests. onAnswerSelected keeps selectedAnswers and
 * selectedIds as parallel lists, one entry per answered question, and updateCounter derives the
 * answered and remaining counts from them and questionCount.
 */
package com.pelsatec.amoozeshmelli.Activity;

import locale.LocaleContextWrapper;

import com.android.volley.DefaultRetryPolicy;

import listeners.QuizLeaveListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelsatec.amoozeshmelli.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Timer;

import app.telvoza.ui.AuthenticatedRequest;
import app.telvoza.ui.QuizActionHandler;
import app.telvoza.ui.QuizClickListener;

import app.auth.DynamicHelper;

import com.android.volley.toolbox.Volley;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.toolbox.StringRequest;

public class Quiz extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public TextView titleView, questionView, counterView;
    public String flag, quizId, quizTitle, subjectId, lessonId, lessonName;
    public DynamicHelper helper;
    public FloatingActionButton finishButton, nextButton;
    public String questionCount;
    /**
     * Parallel lists: index i of selectedAnswers is the answer text chosen for the question id at
     * index i of selectedIds, and every change touches both at the same index.
     */
    public ArrayList selectedAnswers, selectedIds;
    public Timer timer;
    public RecyclerView recyclerView;
    public SweetAlertDialog progressDialog;

    /**
     * Toggles option and keeps at most one entry per id. If option was checked, it is unchecked
     * and that id's entry removed. Otherwise it is checked, any old entry for the id is dropped,
     * and text is appended at the end. The other three options are always unchecked. Example: ids
     * [q1,q2] and answers [a,c]; tapping an unchecked option "b" of q1 gives ids [q2,q1] and
     * answers [c,b].
     */
    public static void onAnswerSelected(Quiz quiz, RadioButton option, RadioButton option2, RadioButton option3, RadioButton option4, String text, String id) {
        if (option.isChecked()) {
            option.setChecked(false);
            int index = quiz.selectedIds.indexOf(id);
            if (index >= 0) {
                quiz.selectedAnswers.remove(index);
                quiz.selectedIds.remove(index);
            }
        } else {
            option.setChecked(true);
            int index = quiz.selectedIds.indexOf(id);
            if (index >= 0) {
                quiz.selectedAnswers.remove(index);
                quiz.selectedIds.remove(index);
            }
            quiz.selectedAnswers.add(text);
            quiz.selectedIds.add(id);
        }
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        try {
            String answers = "";
            String questions = "";
            // Builds comma-joined strings only for logging; answers a and b become "a,b,", and the
            // last character is cut below to give "a,b".
            for (int i = 0; i < quiz.selectedAnswers.size(); i++) {
                answers += (String) quiz.selectedAnswers.get(i) + ",";

            }
            for (int i = 0; i < quiz.selectedIds.size(); i++) {
                questions += (String) quiz.selectedIds.get(i) + ",";

            }

            // With both lists empty the strings are "", so substring(0, -1) throws and the catch
            // only logs it; the counter below is still updated.
            answers = answers.substring(0, answers.length() - 1);
            questions = questions.substring(0, questions.length() - 1);
            Log.e("answers", answers + "--");
            Log.e("questons", questions + "--");

        } catch (Exception ex) {
            Log.e("errror", ex.toString());
        }
        quiz.updateCounter();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_layout);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        helper = new DynamicHelper(this);

        // Requires an extras bundle; flag is compared with equals below, so a missing flag throws
        // there.
        flag = getIntent().getExtras().getString("flag");
        // Cancelled in onDestroy, so any task placed on it stops with the activity.
        timer = new Timer();

        titleView = findViewById(R.id.quizTitle);
        recyclerView = findViewById(R.id.recylerView);
        finishButton = findViewById(R.id.finishButton);
        nextButton = findViewById(R.id.nextButton);
        questionView = findViewById(R.id.questionTxt);
        counterView = findViewById(R.id.counter);

        selectedAnswers = new ArrayList();
        selectedIds = new ArrayList();
        // DEFAULT_VALUE (0) tells QuizClickListener it serves the finish button, and 1 tells it it
        // serves the next button.
        finishButton.setOnClickListener(new QuizClickListener(this,DEFAULT_VALUE));
        nextButton.setOnClickListener(new QuizClickListener(this,1));
        progressDialog=new SweetAlertDialog(this, 4);
        progressDialog.setTitleText("لطفا صبر کنید...");
        // questionCount is still null at this point, so this text reads "null" until one of the
        // flag branches below sets the content again.
        progressDialog.setContentText("در حال ساختن آزمون با " + questionCount + " پرسش... ");
        // custom dialog image, shown only once the image view exists
        Drawable icon = progressDialog.customImage = progressDialog.getContext().getResources().getDrawable(R.drawable.ic_exit_icon);
        ImageView iconView = progressDialog.customImageView;
        if (iconView != null && icon != null) {
            iconView.setVisibility(View.VISIBLE);
            progressDialog.customImageView.setImageDrawable(progressDialog.customImage);
        }
        progressDialog.setCancelText("انصراف و خروج");

        progressDialog.setCancelClickListener(new QuizLeaveListener(26, this));
        if(flag.equals("jame")) {
            quizId = getIntent().getExtras().getString("qid");
            subjectId = getIntent().getExtras().getString("sid");
            lessonId = getIntent().getExtras().getString("lid");
            questionCount = getIntent().getExtras().getString("count");
            // The count extra may be the literal string "null"; then the dialog shows a generic
            // loading text instead of a number.
            if (questionCount.equals("null")) {
                progressDialog.setContentText("در حال دریافت آزمون ...");
            } else {
                progressDialog.setContentText("در حال ساختن آزمون با " + questionCount + " پرسش ...");
            }
            loadQuestions();
        }else if(flag.equals("custom")){
            quizId = "0";
            quizTitle = getIntent().getExtras().getString("qtitle");
            questionCount = getIntent().getExtras().getString("count");
            lessonId = getIntent().getExtras().getString("lid");
            subjectId = getIntent().getExtras().getString("sid");
            lessonName = getIntent().getExtras().getString("lesson_name");
            titleView.setText(quizTitle);
            progressDialog.setContentText("در حال ساختن آزمون با " + questionCount + " پرسش ");
            Log.e("lesson_id",""+lessonId);
            Log.e("how_many",""+questionCount);
            Log.e("subject_id",""+subjectId);
            Log.e("url", "https://api.edu-portal.example/api/v2/make_quiz");
            // A failing show() is ignored so that the request below is still queued.
            try {
                progressDialog.show();
            } catch (Exception ex) {

            }
            StringRequest makeQuizRequest = new app.telvoza.ui.ApiRequest(this, new QuizActionHandler(this, 3), new QuizActionHandler(this, 4));

            makeQuizRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
            Volley.newRequestQueue(this).add(makeQuizRequest);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    public final void loadQuestions() {

        Log.e("qid", quizId);
        try {
            progressDialog.show();
        } catch (Exception ex) {

        }
        // quizId is appended to the path; QuizActionHandler modes 0 and 2 fill the two listener
        // slots.
        StringRequest getQuestionRequest = new AuthenticatedRequest(1, "https://api.edu-portal.example/api/v2/show_questions_of_quiz/" + quizId, new QuizActionHandler(this, DEFAULT_VALUE), new QuizActionHandler(this, 2), 1);
        getQuestionRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(this).add(getQuestionRequest);
    }

    /**
     * questionCount must hold a decimal integer, or parseInt throws NumberFormatException.
     * Example: count "10" with 3 stored answers gives answered 3 and remaining 7.
     */
    public final void updateCounter() {
        int answered = selectedAnswers.size();
        int remaining = Integer.parseInt(questionCount) - selectedAnswers.size();
        counterView.setText("سوالات پاسخ داده شده: " + answered + "\n" +
                "سوالات باقی مانده: " + remaining);
    }
}
