/*
 * Shows the about-us screen with eight contact labels and a contact list, then asks the server for
 * the contact list. attachBaseContext passes the incoming context through LocaleContextWrapper
 * before the activity starts. onCreate binds the views, styles the labels and queues one
 * AuthenticatedRequest. A response goes to a CallbackTask built with this activity, and a failure
 * goes to a SimpleDialogAction, so the list is filled outside this class.
 */
package com.pelsatec.amoozeshmelli.Activity;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsatec.amoozeshmelli.R;

import app.telvoza.ui.SimpleDialogAction;

import locale.LocaleContextWrapper;

import app.telvoza.ui.AuthenticatedRequest;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.toolbox.Volley;

import app.dispatch.CallbackTask;

public class aboutus extends AppCompatActivity {
    public TextView contactLabel1, contactLabel2, contactLabel3, contactLabel4, contactLabel5, contactLabel6, contactLabel7, contactLabel8;
    public RecyclerView contactList;
    public SweetAlertDialog progressDialog;
    @Override
    public final void attachBaseContext(Context newBase) {
        // The wrapping has to happen here, before onCreate, because an activity's base context can
        // be attached only once.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abaout_us_page);
        View decorView = getWindow().getDecorView();
        // This flag asks the system to draw dark status-bar icons, as meant for a light status
        // bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

      getSharedPreferences("gfe7gw72t48yrgu3t3tdsdwdddgey3ty7tr", Context.MODE_PRIVATE);
        // SweetAlert type 5 is the progress style; onCreate only configures this dialog and never
        // shows it.
        progressDialog = new SweetAlertDialog(this,5);
        progressDialog.setTitle("لطفا صبر کنید");
        progressDialog.setContentText("در حال دریافت اطلاعات...");
        contactLabel1 = findViewById(R.id.contact_label1);
        contactLabel2 = findViewById(R.id.contact_label2);
        contactLabel3 = findViewById(R.id.contact_label3);
        contactLabel4 = findViewById(R.id.contact_label4);
        contactLabel5 = findViewById(R.id.contact_label5);
        contactLabel6 = findViewById(R.id.contact_label6);
        contactLabel7 = findViewById(R.id.contact_label7);
        contactLabel8 = findViewById(R.id.contact_label8);
        contactList = findViewById(R.id.aboutus_contact_list);
      progressDialog = new SweetAlertDialog(aboutus.this,5);
        progressDialog.setTitle("لطفا صبر کنید...");
        progressDialog.setContentText("در حال دریافت اطلاعات");

        // OR-ing in UNDERLINE_TEXT_FLAG keeps the flags the label already has and only adds the
        // underline; the same is done for the first seven labels.
        contactLabel1.setPaintFlags(contactLabel1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        contactLabel2.setPaintFlags(contactLabel2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        contactLabel3.setPaintFlags(contactLabel3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        contactLabel4.setPaintFlags(contactLabel4.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        contactLabel5.setPaintFlags(contactLabel5.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        contactLabel6.setPaintFlags(contactLabel6.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        contactLabel7.setPaintFlags(contactLabel7.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The eighth label is not underlined; it is only forced visible.
        contactLabel8.setVisibility(View.VISIBLE);

        String url = "https://api.study-portal.example/api/v3/get-contact-list";
        // Success is handled by CallbackTask(19, this) and errors by SimpleDialogAction(23); both
        // are decided by those classes, not here.
        StringRequest request = new AuthenticatedRequest(
                0,
                url,
                new CallbackTask(19, this),
                new SimpleDialogAction(23),
                5
        );
        // Same DefaultRetryPolicy arguments as the requests on the other screens; keep them in step when
        // changing one.
        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        // A new Volley request queue is built just for this one request rather than shared between
        // screens.
        Volley.newRequestQueue(this).add(request);
    }
}
