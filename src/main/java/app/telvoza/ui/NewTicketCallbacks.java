/*
 * Callbacks for the new-ticket screen. Depending on mode, a Volley reply sets up the subject click
 * handler, the ticket list or the image slider. A file picker result is handed to FileCopyTask,
 * and Volley errors go to a DynamicHelper for logout handling. Modes 0 and 2 have their own reply
 * branch, and every other mode builds the slider and starts a repeating timer stored on the
 * fragment.
 */
package app.telvoza.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelsatec.amoozeshmelli.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.newticket;

import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;

import tasks.SliderRunnable;
import app.auth.DynamicHelper;

/**
 * One object serves several callback interfaces. Mode picks the branch in onResponse and in onErrorResponse.
 */
public final class NewTicketCallbacks implements Response.Listener<String>, ActivityResultCallback<ActivityResult>, Response.ErrorListener {
    public final int mode;
    public final newticket ticket;

    public NewTicketCallbacks(newticket ticket, int mode) {
        this.mode = mode;
        this.ticket = ticket;
    }

    @Override
    public void onResponse(String response) {
        switch (mode) {
            case 0 : {
        newticket fragment = ticket;
        Log.e("ticket-subject", response + "-");
        // The raw reply is not parsed here; it is passed as-is to an ActionClickListener in mode 3
        // that is set on statusText.
        fragment.statusText.setOnClickListener(new ActionClickListener(
                fragment,
                3,
                response
        ));
            } break;
            case 2 : {
        newticket fragment = ticket;
        Log.e("tickets", response + "-");
        try {
            JSONArray arr = new JSONArray(response);
            int length = arr.length();
            // An empty array hides the list. Otherwise the list is shown with a vertical
            // LinearLayoutManager and a TicketListAdapter in mode 1, and its nested scrolling is
            // turned off.
            if (length == 0) {

                fragment.sliderList.setVisibility(View.GONE);
            } else {
                fragment.sliderList.setVisibility(View.VISIBLE);

                fragment.sliderList.setNestedScrollingEnabled(false);

                fragment.sliderList.setLayoutManager(new LinearLayoutManager(fragment.sliderList.getContext()));
                fragment.sliderList.setItemAnimator(new DefaultItemAnimator());
                fragment.sliderList.setAdapter(new TicketListAdapter(
                        fragment,
                        arr,
                        1
                ));
            }


        } catch (JSONException e) {

        }
            } break;
            default : {
        newticket fragment = ticket;
        Log.e("get_slider", response + "-");

        try {
            JSONArray arr = new JSONArray(response);


            ImagePagerAdapter adapter = new ImagePagerAdapter(fragment, arr, 0);
            // The last valid page index; for example, 5 slides give 4.
            int maxPosition = adapter.items.length() - 1;
            // current and tag are one-element arrays so that the runnable can change their
            // contents across ticks.
            int[] current = {0};
            String[] tag = {"jolo"};

            // Volley delivers replies on the main thread, so this Handler is bound to that
            // thread's looper.
            Handler handler = new Handler();
            // Kept on the fragment, which cancels it when its view is destroyed; a second reply
            // replaces the first timer instead of adding one.
            if (fragment.sliderTimer != null) {
                fragment.sliderTimer.cancel();
            }
            Timer timer = fragment.sliderTimer = new Timer();

            SliderRunnable update = new SliderRunnable(
                    fragment,
                    current,
                    tag,
                    maxPosition,
                    2
            );
            // Fires after 9 seconds and every 9 seconds after that.
            timer.schedule(new app.ui.HandlerTimerTask(handler, update, 2), 9000L, 9000L);

            fragment.sliderPager.setAdapter(adapter);
            fragment.sliderIndicator.setViewPager(fragment.sliderPager);
            fragment.sliderIndicator.c(fragment.getResources().getColor(R.color.palette_blue));
        } catch (JSONException e) {
            Log.e("load_slider", "parse error: " + e.getMessage());
        }
            } break;
        }
    }

    /**
     * A result without data, such as a cancelled picker, is ignored. Otherwise the single picked
     * Uri is handed to a new FileCopyTask for this fragment.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        newticket fragment = ticket;
        Intent data = result.getData();
        if (data != null) {
            FileCopyTask task = new FileCopyTask(fragment);
            task.execute(new Uri[]{data.getData()});
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (mode) {
            // Mode 3 builds a new DynamicHelper from requireContext(). Other modes use the shared MainActivity
            // helper with requireActivity().
            case 3 : {
        newticket fragment = ticket;
        Log.e("tickets_er", error.toString() + "-");

        DynamicHelper helper = new DynamicHelper(fragment.requireContext());
        helper.handleLogoutError(error, fragment.requireContext());
            } break;
            default: {
        newticket fragment = ticket;
        MainActivity.helper.handleLogoutError(error, fragment.requireActivity());
            } break;
        }
    }
}
