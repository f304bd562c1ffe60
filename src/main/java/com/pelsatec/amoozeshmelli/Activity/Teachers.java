/*
 * Lists the teachers passed in the intent, split into two RecyclerViews by each entry's is_global
 * field. The title and a tinted Glide image are set first. Then the teachers JSON string is parsed
 * and sorted into local and global arrays, and each list gets an ItemAdapter created with 2 before
 * the progress bar gives way to the content. The nested SpeedyLinearLayoutManager is a horizontal
 * layout manager whose smooth scrolls use SpeedySmoothScroller.
 */
package com.pelsatec.amoozeshmelli.Activity;

import locale.LocaleContextWrapper;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import org.json.JSONObject;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class Teachers extends AppCompatActivity {

    /**
     * placeholderList is hidden once onCreate finishes, whether or not parsing succeeded.
     */
    public RecyclerView placeholderList,teacherList,globalTeacherList;
    public TextView titleView;
    public ProgressBar progressBar;
    public View contentView;
    public String teacherId,title,imageUrl,teachersJson;
    public int color;
    public ImageView imageView;
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teachers);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        titleView = findViewById(R.id.textView10);
        imageView = findViewById(R.id.imageView5);
        placeholderList = findViewById(R.id.placeholderlst);
        teacherList = findViewById(R.id.teachersList);
        globalTeacherList  = findViewById(R.id.globalTeachersList);
        progressBar = findViewById(R.id.progress_tch);
        contentView = findViewById(R.id.teacherdetails);

        SweetAlertDialog waitDialog = new SweetAlertDialog(Teachers.this, 5);
        waitDialog.setTitleText("لطفا صبر کنید");
        waitDialog.setContentText("در حال دریافت اطلاعات...");



        // getExtras() must be non-null, or these reads throw.
        teacherId = getIntent().getExtras().getString("id");

        title = getIntent().getExtras().getString("title");
        imageUrl = getIntent().getExtras().getString("imgurl");
        color = getIntent().getExtras().getInt("color");
        teachersJson = getIntent().getExtras().getString("teachers");
        Log.e("3636","init: "+teacherId);
        titleView.setText(title);
        // Shows the not placeholder while loading and requests a 200 by 200 pixel image.
        RequestBuilder request = Glide.with(Teachers.this).load(imageUrl).placeholder(R.drawable.not).override(200,200);
        DrawableTintCallback tintCallback = new DrawableTintCallback(Teachers.this, 1);
        // the tint callback becomes the only request listener
        request.listener(tintCallback);
        request.into(imageView);

        try {
            JSONArray teachers = new JSONArray(teachersJson);
            JSONArray localTeachers = new JSONArray();
            JSONArray globalTeachers = new JSONArray();

            // getString returns "1" for both the number 1 and the string "1", so either puts a
            // teacher in the global list. Any other value, such as 0 or true, puts it in the local
            // list. A missing is_global key throws and aborts the whole split.
            for (int i = 0; i < teachers.length(); i++) {

                JSONObject teacher = new JSONObject(teachers.getString(i));

                    if(teacher.getString("is_global").equals("1"))
                        globalTeachers.put(teacher);
                    else
                        localTeachers.put(teacher);
            }

            // Both lists get the same setup: a vertical linear layout, the default animator, fixed
            // size and a 50-view cache.
            teacherList.setLayoutManager(new LinearLayoutManager(teacherList.getContext()));
            teacherList.setItemAnimator(new DefaultItemAnimator());
            teacherList.setHasFixedSize(true);
            teacherList.setItemViewCacheSize(50);
            teacherList.setDrawingCacheEnabled(true);
            teacherList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            globalTeacherList.setLayoutManager(new LinearLayoutManager(globalTeacherList.getContext()));
            globalTeacherList.setItemAnimator(new DefaultItemAnimator());
            globalTeacherList.setHasFixedSize(true);
            globalTeacherList.setItemViewCacheSize(50);
            globalTeacherList.setDrawingCacheEnabled(true);
            globalTeacherList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


            teacherList.setAdapter(new ItemAdapter(Teachers.this, 2, localTeachers));
            globalTeacherList.setAdapter(new ItemAdapter(Teachers.this, 2, globalTeachers));

            // Reached only if every entry parsed; on JSONException the progress bar stays visible
            // and the lists keep their layout visibility.
            teacherList.setVisibility(View.VISIBLE);
            globalTeacherList.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the try, so the placeholder list is hidden even when parsing failed.
        placeholderList.setVisibility(View.GONE);
    }

    /**
     * As an inner class, it holds a reference to the enclosing Teachers activity. The constructor
     * fixes a horizontal orientation that is not reversed.
     */
    public class SpeedyLinearLayoutManager extends LinearLayoutManager {

        protected SpeedyLinearLayoutManager(Context context) {
            super(context, HORIZONTAL, false);
        }

        /**
         * Replaces the default smooth scroll with a SpeedySmoothScroller aimed at the given
         * position, so scrolling runs at 300 ms per inch.
         */
        @Override
        public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            SpeedySmoothScroller speedySmoothScroller = new SpeedySmoothScroller(recyclerView.getContext());
            speedySmoothScroller.setTargetPosition(position);
            startSmoothScroll(speedySmoothScroller);
        }
    }
}
