/*
 * Signs the user in with a phone number and a code sent by SMS, keeping the stage of the flow in
 * the shared preferences file. On create, "out" shows the phone form, "code" shows the code form
 * and "comp" goes straight to MainActivity. In the first two stages it fetches a start image,
 * builds the Play services client, registers an SMS broadcast receiver and starts the SMS
 * retriever. submitPhone sends the number, verifyCode sends the code, and onResume calls autologin
 * when a stored value is longer than six characters; each reply lands in LoginResponseHandler,
 * told apart by an integer. The resend countdown runs on timerAuth, which onDestroy cancels along
 * with unregistering the receiver.
 */
package com.pelsatec.amoozeshmelli.Activity;

import device.DeviceInfoTask;

import locale.LocaleContextWrapper;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;

import mappers.ExceptionMapper;

import deviceinfo.DeviceCheckHost;

import dispatch.DeviceCheckCallback;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelsatec.amoozeshmelli.R;
import com.pelsatec.amoozeshmelli.Utils.SmsBroadcastReceiver;
import com.skydoves.elasticviews.ElasticButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;

import com.google.android.gms.common.api.Api;
import api.ApiSettings;
import api.ClientBuilder;
import app.network.FailureListener;
import app.api.ConnectionCallbacks;

import auth.AuthApis;

import client.ApiClient;

import androidx.core.content.ContextCompat;

import app.telvoza.ui.SimpleDialogAction;

import app.telvoza.ui.LoginClickListener;
import app.telvoza.ui.LoginResponseHandler;
import app.telvoza.ui.NoOpClickListener;
import app.telvoza.ui.AccountRequest;
import app.telvoza.ui.LoginInputWatcher;
import app.telvoza.ui.LoginCountdownTask;
import app.telvoza.ui.ApiPostRequest;

import internal.ActivityHolder;
import internal.RemoteCall;

import me.grantland.widget.AutofitTextView;

import common.SmsRetrieverStartListener;
import checks.Preconditions;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.toolbox.Volley;

import com.android.volley.DefaultRetryPolicy;

import sms.SmsApis;

import com.google.android.gms.common.ConnectionResult;

import app.auth.DynamicHelper;

import app.common.AppCallbackHost;

/**
 * The two interfaces let setGoogleApiClient pass this activity to the client builder as both
 * connection callback and failure listener.
 */
public class Login extends AppCompatActivity implements ConnectionCallbacks, FailureListener {

    public static final int NO_FLAGS = 0;

    public SharedPreferences sharedPreferences;
    public ElasticButton buttonNext, btnAuth;
    public EditText txtPhone;
    public AutofitTextView txtMode;
    public AutofitTextView ReVerify;
    public String phone = "";

    public LoginInputWatcher codeWatcher;
    public Timer timerAuth;
    /**
     * mainForm and startResendCountdown both set this to 60 before any countdown is scheduled.
     */
    public int timerAuthCount = 10;
    public ProgressBar progressBar;


    public ImageView imgSplash;
    public DynamicHelper helper;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Resources for this screen resolve through the wrapped locale context.
        Context context = LocaleContextWrapper.wrap(newBase);
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);


        buttonNext = findViewById(R.id.btnNext);
        btnAuth = findViewById(R.id.btnAuth);
        txtPhone = findViewById(R.id.txtPhone);
        txtMode = findViewById(R.id.txtMode);
        ReVerify = findViewById(R.id.ReVerify);
        progressBar = findViewById(R.id.progressBar);
        imgSplash = findViewById(R.id.imgSplash);

        helper = new DynamicHelper(this);

        // The same file name as Edit_profile, so the stored phone, stage and profile values are
        // shared.
        sharedPreferences = getSharedPreferences("gfe7gw72t48yrgu3t3tdsdwdddgey3ty7tr", MODE_PRIVATE);
        // Holds the stored phone. codeForm later writes it back under the same key.
        phone = sharedPreferences.getString("jjg873gsvsct94hhgwe243dect", "");


        float density = getResources().getDisplayMetrics().density;
        // Converts 12 dp to pixels, rounding to nearest. On a density of 2.0, 12 * 2 + 0.5 = 24.5
        // is cast to 24.
        int dpAsPixels = (int) (12 * density + 0.5f);
        txtPhone.setPadding(dpAsPixels, dpAsPixels, dpAsPixels, dpAsPixels);


        DeviceCheckHost deviceHost = new DeviceCheckHost(getApplicationContext());
        DeviceCheckCallback deviceCallback = new DeviceCheckCallback(22, this);
        // Device and model are filled from Build only when the host has neither of them.
        if (deviceHost.device == null && deviceHost.model == null) {
            deviceHost.device = android.os.Build.DEVICE;
            deviceHost.model = Build.MODEL;
        }
        DeviceInfoTask deviceInfoTask = new DeviceInfoTask(deviceHost, deviceCallback);
        // On the main thread, which onCreate normally runs on, the task gets its own thread.
        // Otherwise it runs inline.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(deviceInfoTask).start();

        } else
            deviceInfoTask.run();

        // "out---" appears in the log only when the stage key is missing.
        Log.e("exception", sharedPreferences.getString("bcrws5428867574ehbeyrhjt664hyy7", "out---"));

        // A missing stage key counts as "out", so a first launch shows the phone form.
        if (sharedPreferences.getString("bcrws5428867574ehbeyrhjt664hyy7", "out").equals("out")) {
            requestStartImage();


            // The receiver is created before the client is built, and its listener is this
            // activity.
            smsBroadcastReceiver = new SmsBroadcastReceiver();

            setGoogleApiClient();
            smsBroadcastReceiver.listener = this;
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
            // The receiver is registered on the application context, not the activity. From API 26
            // on, ContextCompat does the registration.
            if (Build.VERSION.SDK_INT >= 26) {

                ContextCompat.register(getApplicationContext(), smsBroadcastReceiver,
                        filter);
            } else {
                getApplicationContext().registerReceiver(smsBroadcastReceiver,
                        filter);
            }
            // In this branch the retriever is started here, before mainForm; codeForm starts it
            // itself.
            startSmsRetriever();

            mainForm();

        } else {

/////////////////////////////////////پیغام  ارسال شده عمل تاییید حساب

            if (sharedPreferences.getString("bcrws5428867574ehbeyrhjt664hyy7", "out").equals("code")) {
                // Same setup as the "out" branch, except that codeForm starts the retriever and
                // the resend countdown.
                requestStartImage();

                smsBroadcastReceiver = new SmsBroadcastReceiver();

                setGoogleApiClient();
                smsBroadcastReceiver.listener = this;
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");

                if (Build.VERSION.SDK_INT >= 26) {

                    ContextCompat.register(getApplicationContext(), smsBroadcastReceiver,
                            filter);
                } else {
                    getApplicationContext().registerReceiver(smsBroadcastReceiver,
                            filter);
                }


                codeForm();


            } else if (sharedPreferences.getString("bcrws5428867574ehbeyrhjt664hyy7", "out").equals("comp")) {
                // A completed login skips both forms and ends this screen, so Back does not return
                // to it. Any other stage value shows neither form.
                startActivity(new Intent(Login.this, MainActivity.class));
                finish();
            }
        }
        // A Firebase messaging token is requested on every create whatever the stage, and handler
        // 6 receives the completion.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new LoginResponseHandler(this, 6));
    }


    public final void submitPhone() {
        String input = txtPhone.getText().toString();
        phone = input;
        // Only lengths 11 and 13 go on, such as a number starting with 0 or one starting with +98.
        // Other lengths only show a message, though phone already holds the input.
        if (input.length() != 11 && input.length() != 13) {
            txtMode.setText("شماره همراه صحیح وارد نشده است");
        } else {
            progressBar.setVisibility(View.VISIBLE);
            DynamicHelper.hideKeyboard(this);
            btnAuth.setText("لطفا صبر کنید ...");
            // The byte argument picks a different AccountRequest constructor from the one
            // autologin uses. Handlers 2 and 3 take the success and the error.
            AccountRequest request = new AccountRequest(this, new LoginResponseHandler(this, 2), new LoginResponseHandler(this, 3), (byte) 0);
            // 15 s timeout, no retry; caching is off, so each tap reaches the server.
            request.setRetryPolicy(new DefaultRetryPolicy(15000, 0));
            request.setShouldCache(false);
            Volley.newRequestQueue(this).add(request);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the one right after onCreate, whenever the stored value
        // is longer than six characters.
        if (sharedPreferences.getString("bcvxcsdf374yrhdczsq327t9087gav", "").length() > 6) {
            autologin();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The receiver was registered on the application context, which outlives this screen.
        if (smsBroadcastReceiver != null) {
            getApplicationContext().unregisterReceiver(smsBroadcastReceiver);
        }
        // The countdown's thread would otherwise keep posting to this ended screen.
        if (timerAuth != null) {
            timerAuth.cancel();
        }
    }

    /**
     * Sends the account request without the byte argument, and handlers 4 and 5 take the reply.
     * The timeout is 7 s with one retry.
     */
    public final void autologin() {

        ///////////////////////////////////// تابع لاگین اتومات کاربر

        AccountRequest request = new AccountRequest(this, new LoginResponseHandler(this, 4), new LoginResponseHandler(this, 5));
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(this).add(request);

    }

    public final void requestStartImage() {
        // Success goes to handler 7; an error goes to SimpleDialogAction instead of a
        // LoginResponseHandler.
        StringRequest request = new StringRequest(0, "https://api.edu-portal.example/api/v3/get-beginning-image",
                new LoginResponseHandler(this, 7), new SimpleDialogAction(16));
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0));
        request.setShouldCache(false);
        Volley.newRequestQueue(this).add(request);
    }

    public final void codeForm() {
///////////////////////////////////// تابع بررسی کد وارد شده کاربر

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The stage and phone are written with commit, which writes at once, before the form
        // changes. A restart then reopens the code form for the same number.
        editor.putString("bcrws5428867574ehbeyrhjt664hyy7", "code");
        editor.putString("jjg873gsvsct94hhgwe243dect", phone);
        editor.commit();
        // The same field is reused for the code: it is cleared, centered and set to numeric input.
        txtPhone.setText("");
        txtPhone.setHint("کد 4 رقمی");
        txtPhone.setGravity(Gravity.CENTER);
        txtPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        btnAuth.setText("بررسی کد");
        buttonNext.setVisibility(View.GONE);
        txtMode.setText("کد فعالسازی به  " + phone + " ارسال شد.");
        startSmsRetriever();
        // ReVerify is shown, but its listener here does nothing.
        ReVerify.setOnClickListener(new NoOpClickListener());

        ReVerify.setVisibility(View.VISIBLE);
        startResendCountdown();
        txtMode.setTextColor(getResources().getColor(R.color.inf));
        float density = getResources().getDisplayMetrics().density;
        int dpAsPixels = (int) (12 * density + 0.5f);
        int dpAsPixels6 = (int) (6 * density + 0.5f);


        // The code watcher is kept so that mainForm can take it off when the phone form comes back.
        codeWatcher = new LoginInputWatcher(this, dpAsPixels, dpAsPixels6, 1);
        txtPhone.addTextChangedListener(codeWatcher);


        // Listener mode 1 replaces the phone-submit listener that mainForm installs with mode 0.
        btnAuth.setOnClickListener(new LoginClickListener(this, 1));
    }

    public final void verifyCode(String code) {
        progressBar.setVisibility(View.VISIBLE);

        btnAuth.setText("لطفا صبر کنید ...");

        // The entered code is sent in a POST request, and handlers 0 and 1 take the success and
        // the error. The timeout is 10 s with no retry.
        ApiPostRequest request = new ApiPostRequest(this, new LoginResponseHandler(this, 0), new LoginResponseHandler(this, 1), code);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0));
        request.setShouldCache(false);
        Volley.newRequestQueue(this).add(request);
    }

    // Obtain the phone number from the result
    private void getPhoneNumberFromIntent(Intent intent) {
        Credential credential = intent.getParcelableExtra(Credential.EXTRA_KEY);

        // Replacing "+98" with "0" turns an international number into the 11-character local form
        // that submitPhone accepts.
        txtPhone.setText(credential.getId().replace("+98", "0"));

        // Submits at once, so choosing a number needs no extra tap.
        submitPhone();


    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this screen's credential request code with RESULT_OK is read; anything else is
        // ignored.
        if (requestCode == credentialRequestCode && resultCode == RESULT_OK) {
            getPhoneNumberFromIntent(data);
        }
    }

    public final void mainForm() {
        btnAuth.setText("ورود");
        // Takes off the code watcher saved by codeForm before the phone watcher is added below.
        txtPhone.removeTextChangedListener(codeWatcher);
        txtPhone.setHint("شماره همراه");
        txtMode.setText("");
        ReVerify.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        // Clears phone, so the number must be entered or picked again.
        phone = "";
        // Nothing is scheduled on this timer here. startResendCountdown cancels it before creating
        // its own.
        timerAuth = new Timer();
        timerAuthCount = 60;
        btnAuth.setOnClickListener(new LoginClickListener(this, 0));

        float density = getResources().getDisplayMetrics().density;
        int dpAsPixels = (int) (12 * density + 0.5f);
        int dpAsPixels6 = (int) (6 * density + 0.5f);


        // The phone watcher (mode 0) gets the same 12 dp and 6 dp pixel sizes as the code form's
        // watcher.
        txtPhone.addTextChangedListener(new LoginInputWatcher(this, dpAsPixels, dpAsPixels6, 0));

    }


    void startResendCountdown() {

        // Stops the timer mainForm made, so its thread does not outlive the replacement.
        if (timerAuth != null) {
            timerAuth.cancel();
        }
        timerAuth = new Timer();
        ReVerify.setAlpha(0.3f);
        timerAuthCount = 60;
        // LoginCountdownTask runs at once and then every 1000 ms on the timer's own thread.
        // ReVerify stays dimmed to 0.3 alpha while the countdown runs.
        timerAuth.schedule(new LoginCountdownTask(this), 0, 1000);
    }



    /////// sms retriever code /////////////////////////////////////////////////
    public SmsBroadcastReceiver smsBroadcastReceiver;

    public final int credentialRequestCode = 5639;


    //play services
    private void setGoogleApiClient() {

        // The client is bound to this activity through ActivityHolder, with client id 0, this
        // activity as both listeners, and the credentials API added.
        ClientBuilder builder = new ClientBuilder(this);
        builder.connectionCallbacks.add(this);
        ActivityHolder lifecycleActivity = new ActivityHolder(this);
        builder.clientId = 0;
        builder.failedListener = this;
        builder.lifecycleActivity = lifecycleActivity;
        builder.addApi(AuthApis.CREDENTIALS_API);
        builder.build();


    }


    /**
     * Connect, suspend and failure events are accepted and ignored.
     */
    @Override
    public final void onConnected(Bundle bundle) {
    }

    public final void startSmsRetriever() {

        ExceptionMapper exceptionMapper = new ExceptionMapper(22);
        Looper mainLooper = getMainLooper();
        // Checks the main looper before ApiSettings takes it.
        Preconditions.checkNotNull("Looper must not be null.", mainLooper);
        ApiSettings settings = new ApiSettings(exceptionMapper, mainLooper);
        Api smsApi = SmsApis.RETRIEVER_API;


        // Runs remote call 1 against the SMS retriever API. Both its success and its failure
        // listeners run on the main thread.
        Task retrieverTask = new ApiClient(this, this, smsApi, null, settings).runCall(1, new RemoteCall());
        retrieverTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SmsRetrieverStartListener(18));

        retrieverTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new AppCallbackHost(18));
    }

    @Override
    public final void onConnectionSuspended(int i) {

    }

    @Override

    public final void onConnectionFailed(ConnectionResult connectionResult) {

    }


}
