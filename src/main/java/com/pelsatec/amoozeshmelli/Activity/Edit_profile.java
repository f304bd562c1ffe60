/*
 * Shows and edits the user's profile: name, phone, city, grade and picture. onCreate fills the
 * views from the shared preferences file and hands the save button, the city and grade texts and
 * the sort box to one EditProfileClickListener class. It then requests the grade and city lists
 * through loadOptions, and EditProfileCallback receives both the success and the error result of
 * each request. A picked image comes back through onRequestPermissionsResult and onActivityResult,
 * and a cropped result is shown and passed to ProfileImageUploadTask. refreshProfileViews reloads
 * the picture from its stored file name and copies the name, grade and city into static text views
 * of the profile and home tabs.
 */
package com.pelsatec.amoozeshmelli.Activity;

import locale.LocaleContextWrapper;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.DefaultRetryPolicy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;
import com.pelsatec.amoozeshmelli.Fragments.Tab_profile;
import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticCardView;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.ImageResultCallback;

import java.io.File;

import app.telvoza.ui.EditProfileCallback;
import app.telvoza.ui.EditProfileClickListener;
import helpers.ProfileImageUploadTask;

import com.android.volley.toolbox.Volley;

import app.auth.DynamicHelper;

import app.common.AppCallbackHost;

public class Edit_profile extends AppCompatActivity {

    public EditText txtName;
    public TextView city, grade, txtPhone, txtTitle, filename;
    public ImageView imgProfile;
    public ElasticCardView btnSave;
    public LinearLayout sortBox;
    public AlertDialog dialog;

    /**
     * Ids and title of the chosen grade and city. onCreate reads them from preferences, and each
     * defaults to an empty string when its key is absent.
     */
    public String gradeId = "", cityId = "", gradeTitle = "";
    public String name = "", cityname = "", titleMode = "";
    public boolean isChanged = false;
    // The city and grade lists (JSON text of their arrays) as the option requests returned them.
    public String cityOptions = "", gradeOptions = "";
    // متغیر های تنظیمات کاربر
    public SharedPreferences sharedPreferences;

    //متغیر های Easy image

    public AppCallbackHost imagePicker;


    /**
     * Created in onCreate; loadOptions calls its showDialog before each request.
     */
    public DynamicHelper helper;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Each resource lookup of this activity goes through the context that LocaleContextWrapper
        // returns, not the raw base context.
        Context context = LocaleContextWrapper.wrap(newBase);
        super.attachBaseContext(context);
    }

    /**
     * Matched in onRequestPermissionsResult; results for any other request code are passed to
     * super and nothing more.
     */
    public static final int PERMISSION_REQUEST_CODE = 3670;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_edit_profile);
        // Login opens the same preferences file name, so both screens read and write the same
        // stored values.
        sharedPreferences = getSharedPreferences("gfe7gw72t48yrgu3t3tdsdwdddgey3ty7tr", MODE_PRIVATE);
        helper = new DynamicHelper(this);

        Window window = getWindow();
        // Lets the layout extend past the window's normal system-bar limits.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        city = findViewById(R.id.citySpinner);
        grade = findViewById(R.id.gradeSpinner);
        txtName = findViewById(R.id.txtName);
        txtPhone = findViewById(R.id.txtPhone);
        btnSave = findViewById(R.id.btnNext);
        txtTitle = findViewById(R.id.titleText);
        sortBox = findViewById(R.id.sortBox);
        imgProfile = findViewById(R.id.imgProfile);
        filename = findViewById(R.id.filename);
        // The caller's "flag" extra picks the title. "first" gives one heading, and any other
        // value gives the other.
        titleMode = getIntent().getExtras().getString("flag");
        if (titleMode.equals("first"))
            txtTitle.setText("\u062e\u0640\u0640\u0640\u0640\u0640\u0640\u0648\u0634 \u0622\u0645\u0640\u0640\u0640\u0640\u0640\u0640\u062f\u06cc\u062f");
        else
            txtTitle.setText("\u0648\u06cc\u0631\u0627\u06cc\u0640\u0640\u0640\u0634 \u0645\u0634\u062e\u0635\u0640\u0640\u0640\u0640\u0627\u062a");



        // The picker object used by both the permission handler and the activity-result handler
        // below.
        imagePicker = new AppCallbackHost(27

        );


        // Name and phone come straight from preferences, and each is empty when nothing is stored.
        txtName.setText(sharedPreferences.getString("a2nc9wbc82u7cvwu7fb5ignrid", ""));
        txtPhone.setText(sharedPreferences.getString("jjg873gsvsct94hhgwe243dect", ""));
        gradeId = sharedPreferences.getString("c237f9ebsnvsgdf23536243gduw72rte", "");
        gradeTitle = sharedPreferences.getString("x587f9ebsflpgvc22536443gduw72dsa", "");
        cityId = sharedPreferences.getString("xzsaq318cdv985gxxq245u6bj0hwboyce", "");


        // A stored city shorter than two characters counts as unset and shows the prompt. A
        // missing key returns the long default, which passes the length test, so the else branch
        // shows that same prompt.
        if (sharedPreferences.getString("bdvcstw652r4y4u858jtnhkh8r8h4hdgs", "شهر را انتخاب کنید").length() < 2)
            city.setText("شهر را انتخاب کنید");
        else
            city.setText(sharedPreferences.getString("bdvcstw652r4y4u858jtnhkh8r8h4hdgs", "شهر را انتخاب کنید"));


        // Same pattern for grade. A missing key passes the check through its default, and the else
        // branch then shows the grade prompt default.
        if (sharedPreferences.getString("jhgftrfeyd73rfr7t3fydu8ygw", "شهر را انتخاب کنید").length() < 2)
            grade.setText("پایه را انتخاب کنید");
        else
            grade.setText(sharedPreferences.getString("jhgftrfeyd73rfr7t3fydu8ygw", "پایه را انتخاب کنید"));


        // One listener class serves all four views; the second argument (0 to 3) is what tells the
        // taps apart.
        btnSave.setOnClickListener(new EditProfileClickListener(this, 0));
        city.setOnClickListener(new EditProfileClickListener(this, 1));
        grade.setOnClickListener(new EditProfileClickListener(this, 2));
        sortBox.setOnClickListener(new EditProfileClickListener(this, 3));
        // Both lists are requested together, and each call shows the helper dialog and queues its
        // own request.
        loadOptions("grade");
        loadOptions("city");


        //////////////// عکس پروفایل

        refreshProfileViews();

    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first entry of grantResults is checked. An empty array, as after a dismissed
        // prompt, falls to the toast branch like a denial.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // بررسی اینکه آیا مجوز داده شده است یا خیر
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                imagePicker.launchImagePicker(this);
            } else {
                // کاربر مجوز را رد کرده است
                Toast.makeText(getApplicationContext(), "مجوز لازم برای دسترسی به تصاویر صادر نشد", Toast.LENGTH_LONG).show();
            }
        }
    }



    @Override

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request code 69 with RESULT_OK is a finished crop: the output URI is shown at once, and
        // its file is uploaded by ProfileImageUploadTask.
        if (resultCode == RESULT_OK && requestCode == 69) {
            Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");

            imgProfile.setImageURI(resultUri);
            File file = new File(resultUri.getPath());
            new ProfileImageUploadTask(this, file).execute();

        } else if (resultCode == 96) {

            final Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            // A crop error (result code 96, whatever the request code) only shows a toast.
            Toast.makeText(getApplicationContext(), "برش تصویر انجام نشد", Toast.LENGTH_LONG).show();
        } else {


            // Every other result goes to the picker, and this callback receives whatever image it
            // resolves.
            ImageResultCallback callback = new ImageResultCallback(23, this);
            // image picker request codes
            if (34961 <= requestCode && 34965 >= requestCode) {
                if (resultCode == RESULT_OK) {
                    if (requestCode == 34961 && data != null) {
                        imagePicker.handleDocumentsResult(data, this, callback);
                    } else if (requestCode == 34962 && data != null) {
                        imagePicker.handleGalleryResult(data, this, callback);
                    } else if (requestCode == 34963) {
                        Log.d("EasyImage", "File returned from chooser");
                        // A chooser result reaches the gallery handler only when getData() is
                        // non-null; clip data on its own does not pass the final test.
                        if (data != null && (data.getData() != null || data.getClipData() != null)
                                && data.getData() != null) {
                            imagePicker.handleGalleryResult(data, this, callback);
                        }
                    } else if (requestCode == 34964) {
                        Log.d("EasyImage", "Picture returned from camera");
                    } else if (requestCode == 34965) {
                        Log.d("EasyImage", "Video returned from camera");
                    }
                } else {
                    // A cancelled pick in that range is only logged.
                    Log.e("canc", "123124134");
                }
            }


        }


    }


    /**
     * The URL is the API base with mode appended, so loadOptions("city") ends the path in "city".
     * One EditProfileCallback for that mode serves as both the success and the error listener.
     */
    public final void loadOptions(String mode) {
        helper.showDialog();
        StringRequest request = new app.telvoza.ui.ApiRequest(this, "https://api.edu-portal.example/api/v2/".concat(mode),
                new EditProfileCallback(this, mode), new EditProfileCallback(this, mode));
        // Timeout of 7000 ms with one retry.
        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        // Each call builds a fresh request queue rather than sharing one.
        Volley.newRequestQueue(this).add(request);
    }

    public final void refreshProfileViews() {
        // When no picture name is stored, "-" takes its place at the end of the URL.
        Log.e("propic", "http://images.learner-site.example/users/images/" + sharedPreferences.getString("bbcjsbuyte73tfrprofilendpicbdhwuyt3y3", "-") + "");
        // The image is resized to 250 by 250, and pr_ic is shown both while it loads and if
        // loading fails.
        Glide.with(this)
                .load("http://images.learner-site.example/users/images/" + sharedPreferences.getString("bbcjsbuyte73tfrprofilendpicbdhwuyt3y3", "-") + "")
                .placeholder(R.drawable.pr_ic)
                .override(250, 250)
                .error(R.drawable.pr_ic)
                .into(imgProfile);

        // The tab views are static fields of other classes, and any exception from updating them
        // is ignored, so it never reaches the caller.
        try {
            Tab_profile.nameText.setText(txtName.getText().toString());
            Tab_home.nameText.setText(txtName.getText().toString());
            Tab_profile.gradeText.setText(grade.getText().toString());
            Tab_profile.cityText.setText(city.getText().toString());
        } catch (Exception ignored) {
        }
    }

}
