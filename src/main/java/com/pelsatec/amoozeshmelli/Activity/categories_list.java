/*
 * Shows the categories of one sample-exam lesson. onCreate reads the lesson id, image URL and
 * title from the launching intent and shows the image and title at once. It then requests the
 * lesson's categories, passing the id as a query parameter. The progress bar is shown before the
 * request, and one CategoriesCallback class handles both the success and the error response.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsatec.amoozeshmelli.R;

import androidx.appcompat.app.AppCompatActivity;

import app.telvoza.ui.AuthenticatedRequest;
import app.telvoza.ui.CategoriesCallback;
import app.telvoza.ui.MultiActionClickListener;

import com.android.volley.toolbox.Volley;

public class categories_list extends AppCompatActivity {
    public ImageView lessonImage;
    public ProgressBar progressBar;
    public TextView titleView, actionView;
    public RecyclerView categoriesList;


    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categories_list_page);
        // The id is appended to the URL unencoded, so the launching intent needs a "lesson_id"
        // extra that names a real lesson.
        String lessonId = getIntent().getStringExtra("lesson_id");

        lessonImage = findViewById(R.id.image_view);
        progressBar = findViewById(R.id.progressBar);
        titleView = findViewById(R.id.title_not_list_item);

        actionView = findViewById(R.id.action_not_list_text);
        categoriesList = findViewById(R.id.categories_list);

        Glide.with(this).load(getIntent().getStringExtra("imageUrl")).into(lessonImage);
        titleView.setText(getIntent().getStringExtra("title"));

        actionView.setOnClickListener(new MultiActionClickListener(1, this));
        String url = "https://api.study-portal.example/api/v4/user/sample-exams/categories?sample_exam_lesson_id=" + lessonId;

        // Made visible before the request is queued so it covers the whole wait; nothing in this
        // class hides it again, so the callbacks must.
        progressBar.setVisibility(View.VISIBLE);

        StringRequest request = new AuthenticatedRequest(
                0,
                url,
                new CategoriesCallback(this),
                new CategoriesCallback(this),
                6
        );
        // A 7000 ms initial timeout with one retry, the same values the other screens' requests
        // use.
        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(this).add(request);
    }

}
