/*
 * Lists the sample-exam PDFs of one category. onCreate reads the category id, two display texts
 * and an image URL from the launching intent. It fills the header from whichever of those extras
 * are present, gives the list a vertical LinearLayoutManager and requests the category's PDFs. An
 * ExamsResponseHandler built with this activity receives both the success and the error response.
 */
package com.pelsatec.amoozeshmelli.Activity;

import locale.LocaleContextWrapper;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsatec.amoozeshmelli.R;

import androidx.appcompat.app.AppCompatActivity;

import app.telvoza.ui.AuthenticatedRequest;
import app.telvoza.ui.ExamsResponseHandler;

import com.android.volley.toolbox.Volley;

public class exams_list extends AppCompatActivity {
    public ProgressBar progressBar;
    public RecyclerView examList;
    public TextView categoryTitle;
    public ImageView lessonImage;
    public TextView lessonTitle;


    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exams_list_page);
        String categoryId = getIntent().getStringExtra("category_id");
        String categoryTitleText = getIntent().getStringExtra("category_title");
        String lessonTitleText = getIntent().getStringExtra("lesson_title");
        String lessonImageUrl = getIntent().getStringExtra("lesson_image_url");
        progressBar = findViewById(R.id.exams_progress_bar);
        examList = findViewById(R.id.exam_list);
        categoryTitle = findViewById(R.id.title_not_list_item);

        lessonImage = findViewById(R.id.image_view);
        lessonTitle = findViewById(R.id.title_not_list_item);

        // Each text extra is optional: when one is missing, the layout's own text stays instead of
        // being replaced.
        if (categoryTitleText != null) {
            categoryTitle.setText(categoryTitleText);
        }

        if (lessonTitleText != null) {
            lessonTitle.setText(lessonTitleText);
        }

        // An empty URL is skipped as well as a missing one, so Glide is only asked to load a real
        // address and the layout's image stays otherwise.
        if (lessonImageUrl != null && !lessonImageUrl.isEmpty()) {
            Glide.with(this).load(lessonImageUrl).into(lessonImage);
        }

        // RecyclerView lays out no items without a layout manager, so this is set before any
        // response can fill the list.
        examList.setLayoutManager(new LinearLayoutManager(examList.getContext()));
        progressBar.setVisibility(View.VISIBLE);
        // The category id goes into the query string as is, without encoding.
        String url = "https://api.study-portal.example/api/v4/user/sample-exams/pdfs?sample_exam_category_id=" + categoryId;

        StringRequest request = new AuthenticatedRequest(
                0,
                url,
                new ExamsResponseHandler(this),
                new ExamsResponseHandler(this),
                8
        );
        // Same 7000 ms timeout and single retry as the other screens' requests.
        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(this).add(request);
    }

}
