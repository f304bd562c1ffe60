/*
 * Reacts to a failed konkur list request by hiding the progress bar, logging the error under a tag
 * picked by mode, and passing the error with the fragment's activity to the shared helper's
 * handleLogoutError. The two branches differ only in that tag.
 */
package app.fragments.handlers;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.konkur_notes;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for the konkur list requests.
 *
 * <p>Mode 0 → category list. Any other mode → PDF list.
 */
public final class ErrorCallback implements Response.ErrorListener {

    /** 0 = konkur categories request, any other value = konkur pdfs request. */
    public final int mode;

    public final konkur_notes fragment;
    public final ProgressBar progressBar;

    /**
     * CategoryExpandListener builds this in mode 1 for its PDF fetch.
     */
    public ErrorCallback(konkur_notes fragment, ProgressBar progressBar, int mode) {
        this.fragment = fragment;
        this.progressBar = progressBar;
        this.mode = mode;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (mode) {
            case 0:
                // Hidden first, so the spinner stops whatever the helper then does with the error.
                progressBar.setVisibility(View.GONE);
                Log.e("konkur_cats", error.toString());
                MainActivity.helper.handleLogoutError(error, fragment.getActivity());
                return;
            default:
                progressBar.setVisibility(View.GONE);
                Log.e("konkur_pdfs", error.toString());
                MainActivity.helper.handleLogoutError(error, fragment.getActivity());
                return;
        }
    }
}
