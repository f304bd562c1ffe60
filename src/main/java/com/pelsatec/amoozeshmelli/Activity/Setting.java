/*
 * Sets up the settings screen with a locale-wrapped base context, a light status bar and the
 * activity_setting layout, and reads the intent's "flag" extra.
 */
package com.pelsatec.amoozeshmelli.Activity;

import locale.LocaleContextWrapper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.pelsatec.amoozeshmelli.R;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class Setting extends AppCompatActivity {

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is swapped for LocaleContextWrapper.wrap's result before onCreate, so
        // the layout inflated there comes through that wrapper.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getSharedPreferences("gfe7gw72t48yrgu3t3tdsdwdddgey3ty7tr", MODE_PRIVATE);

        SweetAlertDialog progressDialog = new SweetAlertDialog(this, 5);
        progressDialog.setTitleText("لطفا صبر کنید");
        progressDialog.setContentText("در حال دریافت اطلاعات...");


        // Requires an extras bundle on the starting intent; getExtras() returning null makes this
        // line throw NullPointerException.
        String flag = getIntent().getExtras().getString("flag");
        LinearLayout item_1 = findViewById(R.id.item_1);
        LinearLayout item_2 = findViewById(R.id.item_2);
        LinearLayout item_3 = findViewById(R.id.item_3);

    }
}
