/*
 * Shows the user's notifications. onCreate builds a DynamicHelper, binds the list and the
 * empty-state message, puts a click listener on that message and calls loadNotifications. That
 * method is public and can run again. Each load shows a wait message and sends one
 * AuthenticatedRequest; an EventsResponseHandler built with this activity gets both the success
 * and the error result.
 */
package com.pelsatec.amoozeshmelli.Activity;

import locale.LocaleContextWrapper;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.R;

import androidx.appcompat.app.AppCompatActivity;

import app.telvoza.ui.AuthenticatedRequest;
import app.telvoza.ui.EventsResponseHandler;
import app.telvoza.ui.MultiActionClickListener;

import app.auth.DynamicHelper;

import com.android.volley.toolbox.Volley;

public class events extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public RecyclerView notificationList;
    public TextView emptyMessage;
    public ImageView headerImage;
    public DynamicHelper helper;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.events_page);
        helper = new DynamicHelper(this);
        notificationList = findViewById(R.id.event_list);
        emptyMessage = findViewById(R.id.emptyMessage);
        headerImage = findViewById(R.id.no_notification_image);

        emptyMessage.setOnClickListener(new MultiActionClickListener(2, this));

        loadNotifications();
    }

    public final void loadNotifications() {
        // The empty-state TextView doubles as a loading label; nothing in this class hides or
        // replaces the wait text afterwards.
        emptyMessage.setText("لطفا صبر کنید ...");
        emptyMessage.setVisibility(View.VISIBLE);

        String url = "https://api.study-portal.example/api/v2/user/notifications";
        StringRequest request = new AuthenticatedRequest(
                0,
                url,
                new EventsResponseHandler(this),
                new EventsResponseHandler(this),
                7
        );
        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        // Each call builds its own new request queue, so every reload uses a separate queue.
        Volley.newRequestQueue(this).add(request);
    }

}
