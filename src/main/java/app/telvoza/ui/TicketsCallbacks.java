/*
 * Fills the tickets screen from the ticket-list response, a JSON array sent as a string. An empty
 * array shows emptyImage and hides the list and statusText. A non-empty one sets up ticketList
 * with an ItemAdapter in mode 7 and hides statusText.
 */
package app.telvoza.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsatec.amoozeshmelli.Activity.tickets;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The {@link tickets} request callbacks: the ticket-list response and its
 * error path.
 */
public final class TicketsCallbacks implements Response.Listener<String>, Response.ErrorListener {

    public final tickets ticketsActivity;

    public TicketsCallbacks(tickets ticketsActivity) {
        this.ticketsActivity = ticketsActivity;
    }

    /**
     * Error path: the error goes to database.handleLogoutError. statusText becomes a retry prompt, and its
     * visibility is left as it was.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        ticketsActivity.helper.handleLogoutError(error, ticketsActivity);
        ticketsActivity.statusText.setText("تلاش مجدد");
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            // Only this branch shows emptyImage; the non-empty branch does not hide it again.
            if (jsonArray.length() == 0) {
                ticketsActivity.emptyImage.setVisibility(View.VISIBLE);
                ticketsActivity.ticketList.setVisibility(View.GONE);
                ticketsActivity.statusText.setVisibility(View.GONE);
            } else {
                // The layout manager, animator and adapter are set on each non-empty response, so
                // a repeated response replaces the adapter.
                ticketsActivity.ticketList.setNestedScrollingEnabled(false);
                ticketsActivity.ticketList.setLayoutManager(new LinearLayoutManager(ticketsActivity));
                ticketsActivity.ticketList.setItemAnimator(new DefaultItemAnimator());

                ticketsActivity.ticketList.setAdapter(new ItemAdapter(ticketsActivity, 7,
                        jsonArray));
                ticketsActivity.statusText.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // A response that is not a JSON array shows statusText as a retry prompt and leaves
            // the list untouched.
            ticketsActivity.statusText.setText("تلاش مجدد");
            ticketsActivity.statusText.setVisibility(View.VISIBLE);
        }
    }
}
