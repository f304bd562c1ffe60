/*
 * Activity that reads the quiz ids from intent extras and the stored questions from
 * MainActivity.prefs, shows them through QuizResultAdapter, and at once sends the answers for
 * correction. Both buttons use QuizResultClickListener (0 for the PDF button, 1 for send).
 * Selection mode swaps in adapter mode 1, and toggleQuestion then collects question ids in
 * selectedQuestions. Correction uses ResultActionHandler codes 4 and 5 and the PDF request uses 6
 * and 7; both requests show the same progressDialog.
 */
package com.pelsatec.amoozeshmelli.Activity;

import locale.LocaleContextWrapper;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.R;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.fragments.handlers.DownloadProgressListener;
import app.support.CallbackHub;
import app.telvoza.ui.QuizRequest;
import app.telvoza.ui.QuizResultAdapter;
import app.telvoza.ui.QuizResultClickListener;
import app.telvoza.ui.ResultActionHandler;

import app.auth.DynamicHelper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;

import org.json.JSONArray;
import org.json.JSONException;

import com.android.volley.toolbox.Volley;

/**
 * Result of a finished quiz. The correction (per-lesson scores and the answer file) is requested
 * on start and shown in a popup; the list shows the quiz's questions with the right option and the
 * user's wrong one marked. In selection mode a tap on a question adds it to (or removes it from)
 * the questions of a PDF file the server builds.
 */
public class quiz_result extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * All are read from string extras in onCreate; answers and questions are comma-separated id
     * lists.
     */
    public String lessonName, quizTitle, subjectId, lessonId, quizId, answers, questions, count, flag;
    /** Parallel lists: answerList holds the option id the user chose for the question at the same index of questionList. */
    public ArrayList<String> questionList, answerList;
    /**
     * Ids of the questions chosen for the PDF, in the order they were tapped; cleared whenever
     * selection starts.
     */
    public ArrayList<Integer> selectedQuestions = new ArrayList<>();
    public JSONArray resultsArray;
    public int rightColor, wrongColor;
    public SweetAlertDialog progressDialog;
    public DynamicHelper helper;
    public RecyclerView resultList;
    public View pdfButton, sendButton;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);
        helper = new DynamicHelper(this);

        // The extras bundle and the questions and answers extras must be present: a null here
        // makes getString or split throw.
        Bundle extras = getIntent().getExtras();
        lessonName = extras.getString("lesson_name");
        answers = extras.getString("answers_id");
        questions = extras.getString("questions_id");
        lessonId = extras.getString("lid");
        subjectId = extras.getString("sid");
        count = extras.getString("ccount");
        quizId = extras.getString("quiz_id");
        flag = extras.getString("flag");
        // No title is passed to this screen, so the answer file is named after the quiz id.
        quizTitle = quizId;
        // split keeps the order, so the i-th answer belongs to the i-th question: "12,15" with
        // "40,41" gives question 15 the answer 41. Trailing empty pieces are dropped by split.
        questionList = new ArrayList<>(Arrays.asList(questions.split(",")));
        answerList = new ArrayList<>(Arrays.asList(answers.split(",")));

        rightColor = getResources().getColor(R.color.success_color);
        wrongColor = getResources().getColor(R.color.danger_color);

        // Type 5 is the progress style; it is shown by sendAnswers and requestPdf, never here.
        progressDialog = new SweetAlertDialog(this, 5);
        progressDialog.setTitleText("لطفا صبر کنید");
        progressDialog.setContentText("در حال ارتباط با سرور");

        // The questions of the quiz were stored by the quiz screen before it started.
        try {
            // A missing key reads as "[]", and an unparsable value falls back to an empty list
            // instead of failing the screen.
            resultsArray = new JSONArray(MainActivity.prefs.getString("tmpres", "[]"));
        } catch (JSONException e) {
            resultsArray = new JSONArray();
        }

        ((TextView) findViewById(R.id.quiz_result_title)).setText(lessonName);
        resultList = findViewById(R.id.quiz_result_list);
        pdfButton = findViewById(R.id.quiz_result_pdf_button);
        sendButton = findViewById(R.id.quiz_result_send_button);
        resultList.setLayoutManager(new LinearLayoutManager(resultList.getContext()));
        // Mode 0 is the plain result list; startSelection swaps in mode 1.
        resultList.setAdapter(new QuizResultAdapter(this, resultsArray, 0));
        pdfButton.setOnClickListener(new QuizResultClickListener(this, 0));
        sendButton.setOnClickListener(new QuizResultClickListener(this, 1));
        // Send stays hidden until selection starts, so only one of the two buttons is visible at a
        // time.
        sendButton.setVisibility(View.GONE);

        // Runs last, after every view and field has been set.
        sendAnswers();
    }

    /** Switches the list to question selection for a PDF file. */
    public final void startSelection() {
        // Each selection starts empty, and a fresh mode-1 adapter replaces the old one, so no row
        // keeps an earlier highlight.
        selectedQuestions.clear();
        resultList.setAdapter(new QuizResultAdapter(this, resultsArray, 1));
        pdfButton.setVisibility(View.GONE);
        sendButton.setVisibility(View.VISIBLE);
    }

    /** Sends the user's answers for correction; ResultActionHandler 4 shows the scores. */
    public final void sendAnswers() {
        progressDialog.show();
        // Handlers 4 and 5 serve this correction request; the PDF request below uses 6 and 7.
        QuizRequest request = new QuizRequest(this, new ResultActionHandler(this, 4), new ResultActionHandler(this, 5));
        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(this).add(request);
    }

    /** Requests the PDF file of the selected questions. */
    public final void requestPdf() {
        progressDialog.show();
        // The (byte) 0 argument selects a different QuizRequest constructor from the one
        // sendAnswers uses.
        QuizRequest request = new QuizRequest(this, new ResultActionHandler(this, 6), new ResultActionHandler(this, 7), (byte) 0);
        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(this).add(request);
    }

    /** Adds the question to the selection (green row) or takes it out again. */
    public static void toggleQuestion(quiz_result activity, int id, LinearLayout footer) {
        // Integer.valueOf makes this remove(Object), which removes by value; remove(int) would
        // remove by position. It returns true only when the id was present, so tapping id 7 twice
        // adds it and then removes it.
        if (activity.selectedQuestions.remove(Integer.valueOf(id))) {
            footer.setBackgroundColor(Color.TRANSPARENT);
        } else {
            activity.selectedQuestions.add(id);
            // free_green marks a selected row; the transparent background above restores an
            // unselected one.
            footer.setBackgroundColor(activity.getResources().getColor(R.color.free_green));
        }
    }

    /**
     * Downloads the answer file into the files directory as name plus the URL's extension;
     * CallbackHub kind 11 reports the end and offers to open it.
     */
    public static void downloadFile(quiz_result activity, String url, String name) {
        File dir = activity.getFilesDir();
        // The extension runs from the URL's last dot, so ".../a.pdf" with name "q1" is saved as
        // "q1.pdf".
        String extension = url.substring(url.lastIndexOf('.'));
        SweetAlertDialog dialog = new SweetAlertDialog(activity, 5);
        dialog.setTitle("در حال دانلود");
        dialog.setContentText("در حال دانلود فایل. لطفا صبر کنید ...");
        dialog.show();

        // Saved in the private files directory, the same folder i1_2 uses for its PDFs.
        ANRequest.DownloadBuilder download = AndroidNetworking.download(url, dir.getAbsolutePath(), name + extension);
        download.tag = "download";
        download.priority = 2;
        ANRequest task = download.build();
        task.setDownloadProgressListener(new DownloadProgressListener(dialog, 0));
        task.startDownload(new CallbackHub(activity, dialog, url, name, 11));
    }
}
