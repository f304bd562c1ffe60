/*
 * Shows the user's active device sessions. onCreate inflates the layout, builds a progress dialog
 * and finds the list, scroll and empty views, then calls loadActiveDevices(true).
 * loadActiveDevices shows the dialog and queues an authenticated request. Its two SessionsCallback
 * instances, modes 0 and 1, both carry the firstTime flag. Nothing in this class assigns devices
 * or adapter.
 */
package com.pelsatec.amoozeshmelli.Activity;

import locale.LocaleContextWrapper;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.R;

import androidx.appcompat.app.AppCompatActivity;

import app.telvoza.ui.SessionsCallback;
import app.telvoza.ui.SessionListAdapter;
import app.telvoza.ui.AuthenticatedRequest;

import app.auth.DynamicHelper;

import com.android.volley.toolbox.Volley;

import org.json.JSONArray;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.toolbox.StringRequest;

public class Sessions extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public RecyclerView devicesList;
    public JSONArray devices;
    public NestedScrollView scrollView;
    public SessionListAdapter adapter;
    public TextView emptyView;
    public DynamicHelper helper;
    public SweetAlertDialog progressDialog;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_sessions);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        helper = new DynamicHelper(this);

        progressDialog = new SweetAlertDialog(this, 5);
        progressDialog.setTitleText("لطفا صبر کنید");
        progressDialog.setContentText("در حال ارتباط با سرور");

        emptyView = findViewById(R.id.emptyView);
        scrollView = findViewById(R.id.scrollView);
        devicesList = findViewById(R.id.devicesList);
        // true marks this as the first load; the flag is passed on to both callbacks.
        loadActiveDevices(true);
    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    /**
     * The dialog is shown before the request is queued, so it is already visible while the request
     * runs; firstTime is only forwarded to the callbacks.
     */
    public final void loadActiveDevices(boolean firstTime) {
        progressDialog.show();
        // SessionsCallback mode 0 and mode 1 fill the two listener slots, and each call builds a
        // new Volley queue for this single request.
        StringRequest request = new AuthenticatedRequest(0, "https://api.edu-portal.example/api/v3/user/get-active-devices",new SessionsCallback(this, firstTime, 0),new SessionsCallback(this, firstTime, 1), 2);
        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(this).add(request);

    }
}
