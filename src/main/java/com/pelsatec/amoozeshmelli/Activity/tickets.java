/*
 * Shows the user's support tickets. onCreate switches the screen to Persian, finds the list, the
 * status text and the empty-state image, and then calls loadTickets. loadTickets shows a wait
 * message and queues an AuthenticatedRequest whose TicketsCallbacks fill these views. The views
 * are public fields so the callbacks can reach them.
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
import app.telvoza.ui.MultiActionClickListener;
import app.telvoza.ui.TicketsCallbacks;

import app.auth.DynamicHelper;

import com.android.volley.toolbox.Volley;

/**
 * The user's support tickets, opened from a home slide whose action is "ticket". A row opens the
 * ticket in show_ticket; statusText doubles as the loading text and the retry prompt.
 */
public class tickets extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public RecyclerView ticketList;
    public TextView statusText;
    public ImageView emptyImage;
    public DynamicHelper helper;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Every screen wraps its base context this way, so resources and layout direction resolve
        // as Persian right-to-left whatever the device language is.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tickets);
        helper = new DynamicHelper(this);
        ticketList = findViewById(R.id.ticket_list);
        statusText = findViewById(R.id.tickets_status_text);
        emptyImage = findViewById(R.id.tickets_empty_image);

        // The listener is attached only once. Later loadTickets calls change only the text, so
        // this one tap handler also serves when statusText becomes the retry prompt.
        statusText.setOnClickListener(new MultiActionClickListener(5, this));

        // This runs after the findViewById calls because loadTickets writes to statusText at once.
        loadTickets();
    }

    /**
     * Each call queues a new request; TicketsCallbacks fills the list or turns statusText into a
     * retry prompt.
     */
    public final void loadTickets() {
        statusText.setText("لطفا صبر کنید ...");
        // The text is made visible again on every call, so a retry also shows the wait message.
        statusText.setVisibility(View.VISIBLE);

        String url = "https://api.study-portal.example/api/v3/user/ticket";
        // The success and error listeners are two separate TicketsCallbacks objects built on this
        // activity.
        StringRequest request = new AuthenticatedRequest(
                0,
                url,
                new TicketsCallbacks(this),
                new TicketsCallbacks(this),
                11
        );
        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        // Volley.newRequestQueue builds a new queue on every call instead of reusing one.
        Volley.newRequestQueue(this).add(request);
    }
}
