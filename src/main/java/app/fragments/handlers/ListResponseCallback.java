/*
 * Fills a container from the "data" array of a konkur list response. It logs the raw body, hides
 * the progress bar and clears the container, then hands each array element to the fragment as a
 * category row in mode 0 or a PDF row otherwise, and finally shows the container.
 * CategoryExpandListener uses mode 1 for a category's PDFs.
 */
package app.fragments.handlers;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.pelsatec.amoozeshmelli.Fragments.konkur_notes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Response listener that fills a container from the "data" array of the response.
 *
 * <p>Mode 0 adds category views. Any other mode adds PDF views of a category.
 */
public final class ListResponseCallback implements Response.Listener<String> {

    /** 0 = konkur categories, any other value = konkur pdfs under a category. */
    public final int mode;

    public final konkur_notes fragment;
    public final ProgressBar progressBar;
    public final LinearLayout container;

    public ListResponseCallback(konkur_notes fragment, ProgressBar progressBar, LinearLayout container, int mode) {
        this.fragment = fragment;
        this.progressBar = progressBar;
        this.container = container;
        this.mode = mode;
    }

    @Override
    public final void onResponse(String response) {
        switch (mode) {
            case 0:
                Log.e("konkur_cats", response);
                // Hidden before parsing, so a malformed body still stops the spinner.
                progressBar.setVisibility(View.GONE);
                try {
                    JSONArray dataArray = new JSONObject(response).getJSONArray("data");
                    // Clearing also drops the progress bar that CategoryExpandListener placed in
                    // the container, plus rows from any earlier response.
                    container.removeAllViews();
                    for (int i = 0; i < dataArray.length(); i++) {
                        // A JSONException on any element stops the loop, leaving the rows added so
                        // far and the container's visibility unchanged.
                        fragment.addCategoryRow(container, dataArray.getJSONObject(i));
                    }
                    // An empty array still shows the container, now with no children.
                    container.setVisibility(View.VISIBLE);
                    return;
                } catch (JSONException e) {
                    Log.e("konkur_cats", "parse: " + e.getMessage());
                    return;
                }
            default:
                Log.e("konkur_pdfs", response);
                progressBar.setVisibility(View.GONE);
                try {
                    JSONArray dataArray = new JSONObject(response).getJSONArray("data");
                    container.removeAllViews();
                    for (int i = 0; i < dataArray.length(); i++) {
                        fragment.addPdfRow(container, dataArray.getJSONObject(i));
                    }
                    container.setVisibility(View.VISIBLE);
                    return;
                } catch (JSONException e) {
                    Log.e("konkur_pdfs", "parse: " + e.getMessage());
                    return;
                }
        }
    }
}
