/*
 * Plays a lesson part as a sequence of items, each either a video or a four-option question, and
 * posts answers, comments and a final score. onCreate binds the views and calls loadPart, whose
 * results go to SingleActionListener instances. showQuestion renders the item at the static
 * questionIndex of the questions array, switching between the video container and the question
 * scroll view. The static lastPosition and questionIndex outlive any one instance: onPause saves
 * the video position into the first, and onBackPressed clears both when the screen closes. Every
 * network call builds its own Volley queue with a 7000 ms timeout and one retry.
 */
package com.pelsatec.amoozeshmelli.Activity;

import locale.LocaleContextWrapper;

import com.android.volley.DefaultRetryPolicy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticCardView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import app.telvoza.ui.PartScreenClickListener;
import app.telvoza.ui.PartQuestionPhotoClickListener;
import app.telvoza.ui.AnswerCheckListener;
import app.telvoza.ui.SingleActionListener;
import app.telvoza.ui.BuyQuizRetryListener;
import app.telvoza.ui.CommentRetryListener;
import app.telvoza.ui.PlaybackPreparedListener;
import app.telvoza.ui.PostRequest;
import app.telvoza.ui.SingleClickListener;
import app.telvoza.ui.EndSectionRequest;
import app.telvoza.ui.ConnectionStatusUpdater;
import app.telvoza.ui.SectionVideoCompletionListener;
import app.telvoza.ui.AuthenticatedRequest;

import me.grantland.widget.AutofitTextView;

import app.auth.DynamicHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.toolbox.Volley;

public class Single extends AppCompatActivity {


    public DynamicHelper loader;
    public SharedPreferences prefs;
    public String sessionId = "";
    public String lessonId = "";
    public RecyclerView recyclerView;
    /**
     * Layout params built once in onCreate and swapped by showQuestion. fullLayoutParams and
     * matchParams fill the screen in landscape, while wrapRelativeParams, videoParams and
     * wrapParams give a 300 dp video over a wrapping question view in portrait.
     */
    public LinearLayout.LayoutParams matchParams;
    public RelativeLayout.LayoutParams fullLayoutParams;
    public RelativeLayout.LayoutParams wrapRelativeParams;
    public LinearLayout.LayoutParams videoParams;
    public LinearLayout.LayoutParams wrapParams;
    /**
     * Static, so the saved playback position outlives this activity instance; onPause writes it
     * and onBackPressed resets it to 0.
     */
    public static int lastPosition = 0;
    /**
     * Static 0-based index into questions of the item that showQuestion renders, so the counter
     * text adds 1. Only a close from portrait resets it to 0.
     */
    public static int questionIndex = 0;
    public static float playbackSpeed = 1.0f;
    public int accentColor;
    public FloatingActionButton fab;
    public VideoView videoView;
    public TextView connectingText, watermarkText;
    public AutofitTextView titleView, subtitleView;
    public LinearLayout contentLayout;
    public FrameLayout videoContainer;
    public String partId;
    public ElasticCardView replayCard;
    public TextView partCounterText, actionText;
    public ScrollView questionScroll;
    public TextView questionTitle;
    public ImageView questionImage;
    public LinearLayout option1Layout, option2Layout, option3Layout, option4Layout;
    public ImageView option1Image, option2Image, option3Image, option4Image;
    public TextView option1Text, option2Text, option3Text, option4Text;
    public RadioButton option1Radio, option2Radio, option3Radio, option4Radio;
    public ElasticCardView submitCard;
    public boolean hasPaid = false;
    /**
     * 2 goes with no checked radio: showQuestion sets it while clearing all four, and selectOption
     * sets it when a checked option is tapped off.
     */
    public int selectedOption = 2;
    public MediaController mediaController;
    public MediaPlayer mediaPlayer;
    /**
     * These tallies are read by submitResult to compute the score, with totalCount as the base of
     * the divisor.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    public int totalCount = 0;
    public int walletUsed = 0;
    public int pendingIndex = 0;
    // The part quiz's title and the gift-wallet choice (1 = pay with it) of its purchase dialog.
    public String quizTitle;
    public int giftUsed = 0;
    public AlertDialog dialog;
    /**
     * Items of the loaded part, indexed by questionIndex; each entry is parsed as a JSON object
     * carrying is_video and either video_url or question.
     */
    public JSONArray questions;
    public Button nextButton;
    public String earlyPrice, teacherName, quizId, giftPrice, sectionName, totalPrice;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public final void onBackPressed() {
        // In landscape, Back only requests portrait and keeps the activity open.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Switch to portrait mode if currently in landscape
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // If already in portrait mode, call super to close the activity
            super.onBackPressed();
            // Cleared after finishing, since these static fields would otherwise carry the old
            // item and position into the next opening of this screen.
            lastPosition = 0;
            questionIndex = 0;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        loader = new DynamicHelper(this);
        // Preferences under this private name also supply the watermark text below.
        prefs = getSharedPreferences("gfe7gw72t48yrgu3t3tdsdwdddgey3ty7tr", MODE_PRIVATE);


        videoView = findViewById(R.id.videoView);
        watermarkText = findViewById(R.id.watermark);
        titleView = findViewById(R.id.TitleTV);
        subtitleView = findViewById(R.id.subTitleTV);
        recyclerView = findViewById(R.id.recycler);
        videoContainer = findViewById(R.id.frameLayout);
        fab = findViewById(R.id.fullscreenBtn);
        replayCard = findViewById(R.id.replayBtn);
        partCounterText = findViewById(R.id.textView15);
        actionText = findViewById(R.id.textView16);
        contentLayout = findViewById(R.id.uiLayout);

        connectingText = findViewById(R.id.bufring);

        accentColor = getResources().getColor(R.color.accentColor);

        fullLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        matchParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        wrapRelativeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // 300 dp is converted to pixels for the portrait video height; at a density of 2.0 that is
        // 600 px.
        int heightInPixels = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                300,
                getResources().getDisplayMetrics()
        );
        videoParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                heightInPixels
        );
        wrapParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );


        // getExtras() must be non-null, or each of these reads throws.
        partId = getIntent().getExtras().getString("partid");
        teacherName = getIntent().getExtras().getString("teacher_name");
        sessionId = getIntent().getExtras().getString("sid");
        lessonId = getIntent().getExtras().getString("lid");

        questionScroll = findViewById(R.id.questionView);

        questionTitle = findViewById(R.id.questionTitleTV);
        questionImage = findViewById(R.id.questionIMG);

        option1Layout = findViewById(R.id.option1Layout);
        option2Layout = findViewById(R.id.option2Layout);
        option3Layout = findViewById(R.id.option3Layout);
        option4Layout = findViewById(R.id.option4Layout);

        option1Image = findViewById(R.id.option1IMG);
        option2Image = findViewById(R.id.option2IMG);
        option3Image = findViewById(R.id.option3IMG);
        option4Image = findViewById(R.id.option4IMG);

        option1Text = findViewById(R.id.option1TitleTV);
        option2Text = findViewById(R.id.option2TitleTV);
        option3Text = findViewById(R.id.option3TitleTV);
        option4Text = findViewById(R.id.option4TitleTV);

        option1Radio = findViewById(R.id.option1RadioButton);
        option2Radio = findViewById(R.id.option2RadioButton);
        option3Radio = findViewById(R.id.option3RadioButton);
        option4Radio = findViewById(R.id.option4RadioButton);

        submitCard = findViewById(R.id.sendBox);

        nextButton = findViewById(R.id.nextBtn);

        Log.e("oncreate", "onreate");
        // Starts the part request now; the click listeners below are attached while it is in
        // flight.
        loadPart();


        nextButton.setOnClickListener(new SingleClickListener(this, 0));
        fab.setOnClickListener(new PartScreenClickListener(this, 0));
        replayCard.setOnClickListener(new PartScreenClickListener(this, 4));
        partCounterText.setOnClickListener(new PartScreenClickListener(this, 13));
        actionText.setOnClickListener(new PartScreenClickListener(this, 16));
        // The watermark shows "--" when the key is absent from preferences.
        watermarkText.setText(prefs.getString("jjg873gsvsct94hhgwe243dect", "--"));

        // Moves the watermark by pixel offsets from (30, 700) to (750, 30) over 50 seconds,
        // restarting forever so that it keeps drifting across the screen.
        Animation animation = new TranslateAnimation(30, 750, 700, 30);
        animation.setDuration(50000);
        animation.setFillAfter(true);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        watermarkText.startAnimation(animation);

        // White next icon in landscape, black in portrait; any other orientation value leaves the
        // background unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            nextButton.setBackground(ContextCompat.getDrawable(this, R.drawable.next_white));
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            nextButton.setBackground(ContextCompat.getDrawable(this, R.drawable.next_black));
        }
    }


    @Override
    public final void onPause() {
        super.onPause();

        // Saved on every pause into the static field, so the position survives this instance.
        lastPosition = videoView.getCurrentPosition();
        Log.e("curent_position3", String.valueOf(lastPosition) + "-");


    }

    /**
     * Sends an answer payload. On success SingleActionListener code 1 runs, and on error
     * BuyQuizRetryListener receives the same data and part.
     */
    public final void postAnswer(String data, final String part) {
        PostRequest postRequest = new PostRequest(
                Single.this,
                new SingleActionListener(Single.this, 1),
                new BuyQuizRetryListener(Single.this, data, part),
                data
        );

        // Each attempt waits 7000 ms and one retry is allowed; a new request queue is created for
        // each call.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                1
        ));
        Volley.newRequestQueue(this).add(postRequest);
    }


    /**
     * Toggles the first radio and unchecks the other three, so at most one of the four stays
     * checked. Unchecking resets selectedOption to 2, and checking leaves selectedOption unchanged
     * here.
     */
    public final void selectOption(RadioButton option, RadioButton option2, RadioButton option3, RadioButton option4) {
        if (option.isChecked()) {
            option.setChecked(false);
            selectedOption = 2;
        } else
            option.setChecked(true);

        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
    }


    /**
     * Shows the loading dialog, then requests this part by partId; results go to
     * SingleActionListener codes 9 and 10.
     */
    public final void loadPart() {
        loader.showDialog();


        AuthenticatedRequest partRequest = new AuthenticatedRequest(1, "https://api.service.example/api/v2/user_part/" + partId,
                new SingleActionListener(Single.this, 9), new SingleActionListener(Single.this, 10), 3);

        partRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(this).add(partRequest);

    }


    /**
     * Renders questions[questionIndex] for the current orientation. It then fetches the comments
     * for partId in every case, even when JSON parsing fails partway.
     */
    public final void showQuestion() {
        // Clears any previous choice before the new item is drawn.
        selectedOption = 2;
        option1Radio.setChecked(false);
        option2Radio.setChecked(false);
        option3Radio.setChecked(false);
        option4Radio.setChecked(false);


        // Landscape gives the video or question the whole area and hides the fab; portrait
        // restores the 300 dp video height and shows the fab.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            contentLayout.setLayoutParams(fullLayoutParams);

            videoContainer.setLayoutParams(matchParams);

            questionScroll.setLayoutParams(matchParams);
            fab.setVisibility(View.GONE);

        } else {

            contentLayout.setLayoutParams(wrapRelativeParams);
            videoContainer.setLayoutParams(videoParams);
            questionScroll.setLayoutParams(wrapParams);
            fab.setVisibility(View.VISIBLE);


        }

        try {
            // The counter reads "part N of M" in Persian and is 1-based: index 0 of 5 items shows
            // 1 of 5.
            partCounterText.setText("قسمت " + (questionIndex + 1) + " از " + questions.length());
            // If questionIndex is past the end this throws JSONException, which skips the rest of
            // the try block.
            JSONObject mainObject = new JSONObject(questions.getString(questionIndex));
            if (mainObject.getBoolean("is_video")) {

                // Video item: shows the video container and a connecting message, and hides the
                // question view.
                watermarkText.setVisibility(View.VISIBLE);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                    fab.setVisibility(View.VISIBLE);
                } else {

                    fab.setVisibility(View.GONE);
                }


                videoContainer.setVisibility(View.VISIBLE);
                connectingText.setText("در حال اتصال ...");
                connectingText.setVisibility(View.VISIBLE);

                questionScroll.setVisibility(View.GONE);
                // Two delayed ConnectionStatusUpdater runs fire after 10 s and 25 s. Both handlers
                // are also passed to the prepared listener.
                Handler handler = new Handler();
                handler.postDelayed(new ConnectionStatusUpdater(Single.this, 0), 10000);

                Handler handler2 = new Handler();
                handler2.postDelayed(new ConnectionStatusUpdater(Single.this, 1), 25000);
                videoView = findViewById(R.id.videoView);
                mediaController = new MediaController(Single.this);
                videoView.setVideoPath(mainObject.getString("video_url"));
                mediaController.setAnchorView(videoView);
                videoView.setMediaController(mediaController);
                if (videoView != null && videoView.isPlaying()) {
                    mediaController.show();
                }


                mediaController.setVisibility(View.VISIBLE);

                videoView.setOnClickListener(new SingleClickListener(Single.this, 1));


                videoView.setOnPreparedListener(new PlaybackPreparedListener(Single.this, handler, handler2));
                // The completion listener keeps this item's JSON object.
                videoView.setOnCompletionListener(new SectionVideoCompletionListener(Single.this, mainObject));

            } else {


                // Question item: stops any video, hides its container and shows the scroll view
                // with the question.
                fab.setVisibility(View.GONE);
                videoView.stopPlayback();
                watermarkText.setVisibility(View.INVISIBLE);

                videoContainer.setVisibility(View.GONE);
                questionScroll.setVisibility(View.VISIBLE);

                JSONObject question = new JSONObject(mainObject.getString("question"));


                // For a JSON null, org.json's getString returns the text "null", so that string
                // marks an absent title or image here and for each option.
                if (question.getString("title").equals("null")) {
                    questionTitle.setVisibility(View.GONE);
                } else {
                    questionTitle.setVisibility(View.VISIBLE);
                    questionTitle.setText(i1_2.g(question.getString("title")));
                }

                if (!question.getString("image_url").equals("null")) {
                    questionImage.setVisibility(View.VISIBLE);
                    Glide.with(Single.this).load(question.getString("image_url")).into(questionImage);
                    // The photo listener gets index 0 for the question image and 1 to 4 for the
                    // option images.
                    questionImage.setOnClickListener(new PartQuestionPhotoClickListener(Single.this, question, 0));
                } else {
                    questionImage.setVisibility(View.GONE);
                }

                // Exactly four options are read. With fewer, getString throws, and the later
                // options keep their previous text, images and listeners.
                JSONArray options = new JSONArray(question.getString("options"));
                JSONObject option1 = new JSONObject(options.getString(0));
                if (option1.getString("title").equals("null")) {
                    option1Text.setVisibility(View.GONE);
                } else {
                    option1Text.setVisibility(View.VISIBLE);
                    option1Text.setText(i1_2.g(option1.getString("title")));

                }
                if (!option1.getString("image_url").equals("null")) {
                    option1Image.setVisibility(View.VISIBLE);
                    Glide.with(Single.this).load(option1.getString("image_url")).into(option1Image);
                    option1Image.setOnClickListener(new PartQuestionPhotoClickListener(Single.this, option1, 1));
                } else {
                    option1Image.setVisibility(View.GONE);
                }

                // Radio listeners get option indexes 0 to 3, while the row click codes are 2, 3,
                // 17 and 1 for options one to four.
                option1Radio.setOnCheckedChangeListener(new AnswerCheckListener(Single.this, option1, 0));
                option1Layout.setOnClickListener(new PartScreenClickListener(Single.this, 2));


                JSONObject option2 = new JSONObject(options.getString(1));
                if (option2.getString("title").equals("null")) {
                    option2Text.setVisibility(View.GONE);
                } else {
                    option2Text.setVisibility(View.VISIBLE);
                    option2Text.setText(i1_2.g(option2.getString("title")));

                }

                if (!option2.getString("image_url").equals("null")) {
                    option2Image.setVisibility(View.VISIBLE);
                    Glide.with(Single.this).load(option2.getString("image_url")).into(option2Image);
                    option2Image.setOnClickListener(new PartQuestionPhotoClickListener(Single.this, option2, 2));
                } else {
                    option2Image.setVisibility(View.GONE);
                }

                option2Radio.setOnCheckedChangeListener(new AnswerCheckListener(Single.this, option2, 1));
                option2Layout.setOnClickListener(new PartScreenClickListener(Single.this, 3));


                JSONObject option3 = new JSONObject(options.getString(2));
                if (option3.getString("title").equals("null")) {
                    option3Text.setVisibility(View.GONE);
                } else {
                    option3Text.setVisibility(View.VISIBLE);
                    option3Text.setText(i1_2.g(option3.getString("title")));

                }
                if (!option3.getString("image_url").equals("null")) {
                    option3Image.setVisibility(View.VISIBLE);
                    Glide.with(Single.this).load(option3.getString("image_url")).into(option3Image);
                    option3Image.setOnClickListener(new PartQuestionPhotoClickListener(Single.this, option3, 3));
                } else {
                    option3Image.setVisibility(View.GONE);
                }

                option3Radio.setOnCheckedChangeListener(new AnswerCheckListener(Single.this, option3, 2));
                option3Layout.setOnClickListener(new PartScreenClickListener(Single.this, 17));


                JSONObject option4 = new JSONObject(options.getString(3));
                if (option4.getString("title").equals("null")) {
                    option4Text.setVisibility(View.GONE);
                } else {
                    option4Text.setVisibility(View.VISIBLE);
                    option4Text.setText(i1_2.g(option4.getString("title")));

                }
                if (!option4.getString("image_url").equals("null")) {
                    option4Image.setVisibility(View.VISIBLE);
                    Glide.with(Single.this).load(option4.getString("image_url")).into(option4Image);
                    option4Image.setOnClickListener(new PartQuestionPhotoClickListener(Single.this, option4, 4));
                } else {
                    option4Image.setVisibility(View.GONE);
                }

                option4Radio.setOnCheckedChangeListener(new AnswerCheckListener(Single.this, option4, 3));
                option4Layout.setOnClickListener(new PartScreenClickListener(Single.this, 1));

                // The submit card is wired only for question items.
                submitCard.setOnClickListener(new SingleClickListener(Single.this, 2));


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Comment request for the same partId with SingleActionListener codes 5 and 6, sent on
        // every showQuestion call.
        AuthenticatedRequest commentRequest = new AuthenticatedRequest(0, "https://api.service.example/api/v2/comment/" + partId,
                new SingleActionListener(Single.this, 5), new SingleActionListener(Single.this, 6), 4);
        commentRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(Single.this).add(commentRequest);

    }

    /**
     * Shows the loading dialog and posts a comment payload. Success runs SingleActionListener code
     * 2, and errors go to CommentRetryListener with the same data.
     */
    public final void postComment(final String data) {
        loader.showDialog();

        PostRequest postRequest = new PostRequest(
                Single.this,
                new SingleActionListener(Single.this, 2),
                new CommentRetryListener(Single.this, data),
                data
        );

        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                1
        ));

        Volley.newRequestQueue(this).add(postRequest);
    }


    /**
     * For 6 correct, 3 wrong and 10 total, the score is (18 - 3) / 30 * 100 = 50; for 0 correct
     * and 3 wrong of 10 it is -10. The numerator is cast to float first, so the division is not
     * integer division. A totalCount of 0 yields NaN or an infinity instead of throwing.
     */
    public final void submitResult() {
        loader.showDialog();


        // percentage score where each wrong answer cancels a third of a correct one
        float score = (float) ((correctCount * 3) - wrongCount) / (totalCount * 3) * 100;
        Log.e("correct", correctCount + "-");
        Log.e("wrong", wrongCount + "-");
        Log.e("total", totalCount + "-");
        Log.e("fomula", score + "-");

        loader.showDialog();

        // Results go to SingleActionListener codes 3 and 4.
        EndSectionRequest resultRequest = new EndSectionRequest(Single.this,
                new SingleActionListener(Single.this, 3),
                new SingleActionListener(Single.this, 4), score);
        resultRequest.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                1
        ));
        Volley.newRequestQueue(this).add(resultRequest);
    }

}
