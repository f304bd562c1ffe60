/*
 * Handles the sample-exams list request for a nemoone_soal fragment, acting as both its success
 * and error listener. Either way the progress bar is hidden. On success the "data" array goes into
 * a new ItemAdapter, and either the content layout or the title view is shown, depending on
 * whether the array has items.
 */
package app.fragments.handlers;

import android.util.Log;
import android.view.View;

import app.telvoza.ui.ItemAdapter;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.nemoone_soal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SampleExamsCallback implements Response.Listener<String>, Response.ErrorListener {

    public final nemoone_soal fragment;

    public SampleExamsCallback(nemoone_soal fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        nemoone_soal fragment = this.fragment;
        fragment.progressBar.setVisibility(View.GONE);
        Log.e("sample-exams", error.toString());
        MainActivity.helper.handleLogoutError(error, fragment.getActivity());
    }

    @Override
    public void onResponse(String response) {
        nemoone_soal fragment = this.fragment;
        Log.e("3636", fragment.gradeId);
        Log.e("sample-exams", response);
        fragment.progressBar.setVisibility(View.GONE);
        try {
            JSONArray dataArray = new JSONObject(response).getJSONArray("data");
            fragment.recyclerView.setAdapter(new ItemAdapter(fragment, 12, dataArray));
            if (dataArray.length() > 0) {
                fragment.contentLayout.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden view's space in the layout, so the
                // screen does not shift between the two states.
                fragment.titleView.setVisibility(View.INVISIBLE);
            } else {
                fragment.contentLayout.setVisibility(View.INVISIBLE);
                fragment.titleView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            Log.e("sample-exams", "parse error: " + e.getMessage());
        }
    }
}
