/*
 * Shows one teacher's subjects for a lesson, built entirely from intent extras. The teacher and
 * lesson names go into two text views, and Glide loads the image URL with a tint callback. The
 * subjects JSON string fills a RecyclerView through an ItemAdapter created with 1. An empty array
 * shows a toast and finishes the activity instead.
 */
package com.pelsatec.amoozeshmelli.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelsatec.amoozeshmelli.R;

import androidx.appcompat.app.AppCompatActivity;


import app.telvoza.ui.ItemAdapter;
import app.telvoza.ui.DrawableTintCallback;

import androidx.recyclerview.widget.DefaultItemAnimator;

import org.json.JSONArray;
import org.json.JSONException;

public class SubjectsActivity extends AppCompatActivity {

    public RecyclerView subjectList;
    public String subjectsJson,imageUrl,teacherName,lessonName,teacherId,lessonId;
    public int color;
    public ImageView imageView;
    public TextView teacherView,lessonView;
    public int accentColor;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // getExtras() must be non-null, and a missing teacher extra makes the replace call below
        // throw.
        teacherName = getIntent().getExtras().getString("teacher");
        lessonName = getIntent().getExtras().getString("lesson");
        getIntent().getExtras().getString("section");
        subjectsJson = getIntent().getExtras().getString("subjects");
        teacherId = getIntent().getExtras().getString("tid");
        lessonId = getIntent().getExtras().getString("lid");
        getIntent().getExtras().getString("sid");
        color = getIntent().getExtras().getInt("color");
        imageUrl = getIntent().getExtras().getString("imgurl");

        teacherView = findViewById(R.id.textView12);
        lessonView = findViewById(R.id.textView13);
        imageView = findViewById(R.id.imageView7);
        subjectList = findViewById(R.id.subjectList);

        accentColor = getResources().getColor(R.color.accentLight);
        // Asterisks are removed from the teacher name before display.
        teacherName= teacherName.replace("*","");
        teacherView.setText(teacherName);
        lessonView.setText(lessonName);
        // Shows the not drawable while loading and requests a 150 by 150 pixel image.
        RequestBuilder request = Glide.with(SubjectsActivity.this).load(imageUrl).placeholder(R.drawable.not).override(150,150);
        DrawableTintCallback tintCallback = new DrawableTintCallback(SubjectsActivity.this, 0);
        // the tint callback becomes the only request listener
        request.listener(tintCallback);
        request.into(imageView);




        try {
            final JSONArray subjects = new JSONArray(subjectsJson);

                // An empty array shows a toast saying no training video is registered for this
                // teacher, then finish() closes the screen after onCreate returns.
                if(subjects.length()==0)
                {
                    Toast.makeText(getApplicationContext(), "هیچ فیلم آموزشی برای این استاد ثبت نشده است", Toast.LENGTH_LONG).show();
                    finish();
                }
                else {


                    subjectList.setLayoutManager(new LinearLayoutManager(subjectList.getContext()));
                    subjectList.setItemAnimator(new DefaultItemAnimator());
                    subjectList.setHasFixedSize(true);
                    // Keeps up to 50 off-screen item views before recycling them.
                    subjectList.setItemViewCacheSize(50);
                    subjectList.setDrawingCacheEnabled(true);
                    subjectList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                    subjectList.setAdapter(new ItemAdapter(SubjectsActivity.this, 1, subjects));
                    Log.e("3636", "fill_main_subjects: "+subjects);

                }


        } catch (JSONException e) {
            // Malformed JSON only prints the stack trace and leaves the list without an adapter.
            e.printStackTrace();
        }
    }
}
