/*
 * Handles taps on a category header: each tap flips it between expanded and collapsed, showing or
 * hiding the category's container and switching the toggle text. On the first expansion only, it
 * puts the progress bar into the container and sends a request for that category's PDF list. The
 * request's success and error listeners are both built in mode 1, so they either fill the
 * container or hide the bar. The expanded and loaded state lives in one-element arrays shared with
 * whoever created the listener.
 */
package app.fragments.handlers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Fragments.konkur_notes;

import app.telvoza.ui.AuthenticatedRequest;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;

/** Toggles a category's PDF list and fetches the list on the first expansion. */
public final class CategoryExpandListener implements View.OnClickListener {
    public final konkur_notes fragment;
    /**
     * One-element arrays let this listener change the flags in place, so the creator and any other
     * holder of the same arrays sees the new values.
     */
    public final boolean[] expandedFlag;
    public final TextView toggleText;
    public final LinearLayout container;
    public final boolean[] loadedFlag;
    public final ProgressBar progressBar;
    public final String categoryId;

    public CategoryExpandListener(
            konkur_notes fragment,
            boolean[] expandedFlag,
            TextView textView,
            LinearLayout linearLayout,
            boolean[] loadedFlag,
            ProgressBar progressBar,
            String categoryId) {
        this.fragment = fragment;
        this.expandedFlag = expandedFlag;
        this.toggleText = textView;
        this.container = linearLayout;
        this.loadedFlag = loadedFlag;
        this.progressBar = progressBar;
        this.categoryId = categoryId;
    }

    @Override
    public final void onClick(View view) {
        konkur_notes notes = fragment;
        boolean[] expanded = expandedFlag;
        if (!expanded[0]) {
            toggleText.setText("\u2212");
            container.setVisibility(View.VISIBLE);
            boolean[] loaded = loadedFlag;
            if (!loaded[0]) {
                // Set before the request goes out, so collapsing and re-expanding while the
                // response is pending does not start a second fetch.
                loaded[0] = true;
                ProgressBar progressBar = this.progressBar;
                // The bar stays inside the container until ListResponseCallback clears the
                // container's children, which removes it along with any old rows.
                container.addView(progressBar);
                progressBar.setVisibility(View.VISIBLE);
                String url = "https://api.learning-portal.example/api/v4/user/konkur-booklets/pdfs?konkur_booklet_category_id="
                        + categoryId;
                AuthenticatedRequest request = new AuthenticatedRequest(
                        0,
                        url,
                        new ListResponseCallback(notes, progressBar, container, 1),
                        new ErrorCallback(notes, progressBar, 1),
                        25);
                request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
                // A new request queue is built for each fetch, and requireActivity throws if the
                // fragment is no longer attached.
                Volley.newRequestQueue(notes.requireActivity()).add(request);
            }
        } else {
            toggleText.setText("+");
            container.setVisibility(View.GONE);
        }
        // Flipped after either branch, so the next tap takes the other one.
        expanded[0] = !expanded[0];
    }
}
