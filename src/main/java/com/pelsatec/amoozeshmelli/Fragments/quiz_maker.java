/*
 * Lets the user build a quiz by choosing a lesson, a chapter and a question count. Clicks on the
 * lesson, chapter and submit views all go to QuizMakerClickListener, told apart by codes 0, 1 and
 * 2, and the current selections live in public fields. reset clears the chapter selection and
 * reloads the chapters for the current lesson through QuizMakerCallback.
 */
package com.pelsatec.amoozeshmelli.Fragments;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.DefaultRetryPolicy;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticCardView;


import app.fragments.handlers.QuizMakerCallback;
import app.fragments.handlers.QuizMakerClickListener;

import com.android.volley.toolbox.Volley;

public class quiz_maker extends Fragment {

    public TextView lessonButton;
    public EditText countInput;
    public TextView subjectButton;
    public ElasticCardView submitButton;
    public AlertDialog dialog;
    public LinearLayout.LayoutParams layoutParams;
    /**
     * An empty string means nothing has been chosen. reset sets subjectId and subjectsJson back to
     * empty after a lesson change.
     */
    public String lessonId = "";
      public String subjectId = "";
    public String subjectsJson = "";

    public View rootView;

    /**
     * Clears the chosen chapter and shows a waiting hint, then loads the chosen lesson's chapters.
     * QuizMakerCallback handles both success and failure. The method is static and takes the
     * fragment explicitly.
     */
    public static void reset(final quiz_maker fragment) {
        // The text is cleared so the waiting hint set below shows, because a TextView displays its
        // hint only while its text is empty.
        fragment.subjectButton.setText("");

        fragment.subjectsJson = "";
        fragment.subjectId = "";
        fragment.subjectButton.setHint("لطفا صبر کنید ...");
        StringRequest subjectsRequest = new app.telvoza.ui.ApiRequest(fragment, new QuizMakerCallback(fragment), new QuizMakerCallback(fragment));
        subjectsRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        // The request is queued on a new Volley queue built from the fragment's activity, so the
        // fragment must still be attached when reset is called.
        Volley.newRequestQueue(fragment.getActivity()).add(subjectsRequest);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.quiz_maker, container, false);
        lessonButton = rootView.findViewById(R.id.button_title);
        countInput = rootView.findViewById(R.id.input_quiz_name);
        subjectButton = rootView.findViewById(R.id.resetButton);
        submitButton = rootView.findViewById(R.id.btn_submit_quiz);

        // Full-width, wrap-height parameters are built once per view creation and kept in a field
        // for reuse.
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        lessonButton.setOnClickListener(new QuizMakerClickListener(this, 0));
        subjectButton.setOnClickListener(new QuizMakerClickListener(this, 1));
        submitButton.setOnClickListener(new QuizMakerClickListener(this, 2));
        return rootView;
    }
    }
