package app.fragments.handlers;

import android.util.Log;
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

    /**
     * The progress bar is hidden before parsing, so it disappears even when the response fails to
     * parse. In that case the container keeps its old children and visibility. removeAllViews also
     * drops the progress bar that CategoryExpandListener added into this container.
     */
    @Override
    public final void onResponse(String str) {
        switch (mode) {
            case 0:
                LinearLayout linearLayout = container;
                konkur_notes konkurNotes = fragment;
                Log.e("konkur_cats", str);
                progressBar.setVisibility(8);
                try {
                    JSONArray dataArray = new JSONObject(str).getJSONArray("data");
                    // Clearing happens only after "data" is found, so a response without it leaves
                    // the existing rows untouched.
                    linearLayout.removeAllViews();
                    for (int i = 0; i < dataArray.length(); i++) {
                        konkurNotes.addCategoryRow(linearLayout, dataArray.getJSONObject(i));
                    }
                    // 0 is VISIBLE, and 8 above is GONE. An empty array still shows the container,
                    // now with no children.
                    linearLayout.setVisibility(0);
                    return;
                } catch (JSONException e) {
                    Log.e("konkur_cats", "parse: " + e.getMessage());
                    return;
                }
            default:
                LinearLayout linearLayout2 = container;
                konkur_notes konkurNotes2 = fragment;
                Log.e("konkur_pdfs", str);
                progressBar.setVisibility(8);
                try {
                    JSONArray dataArray2 = new JSONObject(str).getJSONArray("data");
                    linearLayout2.removeAllViews();
                    for (int i2 = 0; i2 < dataArray2.length(); i2++) {
                        konkurNotes2.addPdfRow(linearLayout2, dataArray2.getJSONObject(i2));
                    }
                    linearLayout2.setVisibility(0);
                    return;
                } catch (JSONException e2) {
                    Log.e("konkur_pdfs", "parse: " + e2.getMessage());
                    return;
                }
        }
    }
}
