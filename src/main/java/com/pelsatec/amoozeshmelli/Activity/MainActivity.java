/*
 * Hosts the app's main screen: a bottom navigation bar tied to a NavHostFragment, plus app-wide
 * static handles that setupUi fills in: preferences, helper, colour, version views and the
 * activity instance. onCreate inflates the layout, wires navigation and runs setupUi. It then asks
 * for the notification permission on Android 13 and later and fetches the Firebase messaging
 * token. When two stored preference values line up, it also queues an intro request through
 * Volley. onRequestPermissionsResult reports the outcome of request code 1001, and onBackPressed
 * needs two presses to leave.
 */
package com.pelsatec.amoozeshmelli.Activity;

import com.android.volley.toolbox.Volley;
import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import locale.LocaleContextWrapper;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelsatec.amoozeshmelli.R;

import callbacks.PushTokenListener;

import androidx.appcompat.app.AppCompatActivity;


import app.telvoza.ui.IntroResponseHandler;
import app.telvoza.ui.NotificationPermissionListener;
import app.telvoza.ui.AuthenticatedRequest;

import app.auth.DynamicHelper;

import com.android.volley.toolbox.StringRequest;

public class MainActivity extends AppCompatActivity {
    public static ConstraintLayout rootLayout;
    /**
     * Back-press state: 0 means the next press only shows the exit hint, and 1 means the next
     * press leaves; onBackPressed moves it from 0 to 1.
     */
    public static int backPressState = 0;
    /**
     * Assigned in setupUi, not in the field itself, so anything reading it before setupUi has run
     * sees null.
     */
    public static SharedPreferences prefs;
    public static BottomNavigationView bottomNav;
    public static int primaryColor;
    /**
     * Points to the most recently created MainActivity; it is set at the start of onCreate, right
     * after the layout is inflated.
     */
    public static MainActivity instance;
    public static DynamicHelper helper;
    public static LinearLayout versionLayout;
    public static TextView versionText;
    public Typeface mediumFont;
    public Typeface regularFont;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        rootLayout = findViewById(R.id.container);
        bottomNav = findViewById(R.id.bottom_nav);
        NavHostFragment host =
                (NavHostFragment)
                        getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        NavigationUI.setupWithNavController(
                bottomNav, host.getNavController());
        // Must run before the prefs reads further down, because setupUi is where the static prefs
        // field is assigned.
        setupUi();

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the whole request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)
                    != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                // whether to explain the request first
                boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.POST_NOTIFICATIONS);
                // When the system says a rationale is due, the dialog's buttons hand off to
                // NotificationPermissionListener, with 0 for the positive button and 1 for the
                // negative one; otherwise the permission is requested at once.
                if (shouldShow) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("اجازه ارسال اعلان\u200cها");
                    builder.setMessage("برای دریافت اطلاعیه\u200cهای مهم و به روزرسانی\u200cها، لطفاً اجازه نمایش نوتیفیکیشن را فعال کنید.");
                    builder.setPositiveButton("فعال کردن", new NotificationPermissionListener(this, 0));
                    builder.setNegativeButton("بعداً", new NotificationPermissionListener(this, 1));
                    builder.create().show();
                } else {
                    // Request code 1001 has to match the check in onRequestPermissionsResult, or
                    // the result is ignored there.
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 1001);
                }
            }
        }
        // setupUi has already asked for a token with PushTokenListener(18); this second request
        // passes 17.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new PushTokenListener(17));
        String introRegistered = prefs.getString("vdg81bwo2nfiyppppppooeiiwuwyweedaas", "0");
        String loginState =prefs.getString("bcrws5428867574ehbeyrhjt664hyy7","out");
        // A missing first key yields "0" and a missing second key yields "out", so a fresh install
        // skips the request; it is sent only when the first is still "0" and the second equals
        // "comp".
        if(introRegistered.equals("0") && loginState.equals("comp")) {
            Log.e("intro", "https://api.edu-portal.example/api/v2/get/intro");
            // Two new IntroResponseHandler instances, both bound to this activity, fill the two
            // listener slots.
            StringRequest introRequest = new AuthenticatedRequest(0, "https://api.edu-portal.example/api/v2/get/intro", new IntroResponseHandler(this), new IntroResponseHandler(this), 0);
            // Caching is off, so each launch that passes the check asks the server again.
            introRequest.setShouldCache(false);
            introRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
            Volley.newRequestQueue(this).add(introRequest);
        }
    }

    /**
     * Runs from onCreate and again from onResume when the intent's status extra is "1", so every
     * static field it sets is reassigned on each run.
     */
    public final void setupUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        prefs = getSharedPreferences("gfe7gw72t48yrgu3t3tdsdwdddgey3ty7tr", Context.MODE_PRIVATE);
        helper = new DynamicHelper(this);


        primaryColor = getResources().getColor(R.color.primary_color);

        mediumFont = Typeface.createFromAsset(getAssets(), "fonts/Medium.ttf");
        regularFont = Typeface.createFromAsset(getAssets(), "fonts/sans.ttf");

        versionLayout = findViewById(R.id.versionLayout);
        versionText = findViewById(R.id.versionText);

        // If the package lookup fails, the stack trace is printed and versionText keeps whatever
        // text the layout gave it.
        try {
            String versionName = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
            versionText.setText("نسخه " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new PushTokenListener(18));

    }

    /*click on back button*/
    @Override
    public final void onBackPressed() {
        // The first press shows the hint, sets the state to 1 and posts BackPressReset(2) on this
        // thread's Handler to run 3000 ms later; a press while the state is 1 goes to the default
        // back handling.
        if (backPressState == 0) {
            Toast.makeText(getApplicationContext(), "برای خروج از برنامه مجدد روی کلید بازگشت کلیک کنید", Toast.LENGTH_LONG).show();
            backPressState = 1;
            final Handler handler = new Handler();
            handler.postDelayed(new BackPressReset(2), 3 * 1000);
        } else if (backPressState == 1) {
            super.onBackPressed();
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is replaced by what LocaleContextWrapper.wrap returns before onCreate
        // runs, so the resources and layouts this activity uses come through that wrapper.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A missing extras bundle or a missing status extra throws NullPointerException, which the
        // empty catch swallows, so onResume then does nothing beyond the superclass call.
        try {
            String status = getIntent().getExtras().getString("status");
            if (status.equals("1")) {
                setupUi();
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            // grantResults can be empty when the request is interrupted, so the length is checked
            // before index 0; an empty result counts as denied.
            if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                android.widget.Toast.makeText(this, "اجازه نوتیفیکیشن فعال شد", android.widget.Toast.LENGTH_SHORT).show();
            } else {
                android.widget.Toast.makeText(this, "بدون اجازه نوتیفیکیشن، برخی ویژگی\u200cها کار نمی\u200cکنند", android.widget.Toast.LENGTH_SHORT).show();
            }
        }
    }

}
