package com.pelsatec.amoozeshmelli.Fragments;

import request.ApiRequest;

import retry.RetryPolicy;

import android.app.AlertDialog;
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

import queue.RequestQueueProvider;

/**
 * Fragment for building a custom quiz. Three views share QuizMakerClickListener and are told apart
 * by index 0, 1 and 2.
 */
public class quiz_maker extends Fragment {

    public TextView optionOne;
    public EditText inputField;
    public TextView resultText;
    public ElasticCardView optionThree;
    public AlertDialog dialog;
    public LinearLayout.LayoutParams layoutParams;
    public String selectedName = "";
      public String selectedId = "";
    public String selectedLabel = "";

    public View rootView;

    /**
     * Clears the current selection and shows a waiting hint, then reloads the lesson list.
     * QuizMakerCallback handles both success and failure. The method is static and takes the
     * fragment explicitly.
     */
    public static void reset(final quiz_maker fragment) {
        fragment.resultText.setText("");

        fragment.selectedLabel = "";
        fragment.selectedId = "";
        fragment.resultText.setHint("لطفا صبر کنید ...");
        ApiRequest lessonLoadRequest = new app.telvoza.ui.ApiRequest(fragment, new QuizMakerCallback(fragment), new QuizMakerCallback(fragment));
        lessonLoadRequest.retryPolicy = new RetryPolicy(7000, 1);
        RequestQueueProvider.getInstance(fragment.k()).add(lessonLoadRequest);


    }


    @Override
    public View z(LayoutInflater inflater, ViewGroup container) {

        rootView = inflater.inflate(R.layout.quiz_maker, container, false);
        optionOne = rootView.findViewById(R.id.button_title);
        inputField = rootView.findViewById(R.id.input_quiz_name);
        resultText = rootView.findViewById(R.id.resetButton);
        optionThree = rootView.findViewById(R.id.btn_submit_quiz);

        // Full width and content height, created once per view and kept in a field.
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        optionOne.setOnClickListener(new QuizMakerClickListener(this, 0));
        resultText.setOnClickListener(new QuizMakerClickListener(this, 1));
        optionThree.setOnClickListener(new QuizMakerClickListener(this, 2));
        return rootView;
    }
    }
