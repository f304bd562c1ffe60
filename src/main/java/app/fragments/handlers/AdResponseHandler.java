/*
 * Receives the results of the ad flow and moves the fragment through it, with one mode per role.
 * Mode 3 turns a random-ad response into a VideoView inside adLayout and wires the prepared, error
 * and completion listeners that play it. A response in any other mode that carries a success key
 * shows the gift dialog, whose confirm button returns here as mode 1. The catch-all error branch
 * and both dialog-click branches restore the normal screen: adLayout emptied, skip hidden, back
 * and the bottom bar shown, background cleared.
 */
package app.fragments.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;


import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.Tab_ads;

import util.PrefsTokenBuilder;

import com.android.volley.toolbox.StringRequest;
import app.telvoza.ui.ActionHandler;
import app.telvoza.ui.AuthenticatedRequest;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.android.volley.DefaultRetryPolicy;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponseHandler implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener, Response.Listener<String> {
    public final Tab_ads fragment;
    /**
     * Selects the branch in each callback; this flow creates modes 1 and 5 for dialog clicks, 3
     * and 4 for the random-ad request and 2 for the profile request's errors.
     */
    public final int mode;

    public AdResponseHandler(
            Tab_ads fragment,
            int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        switch (this.mode) {
            case 0: {
                // Mode 0 only makes back visible again before passing the error to the shared
                // logout handler.
                fragment.backButton.setVisibility(View.VISIBLE);
                MainActivity.helper.handleLogoutError(networkError, fragment.getActivity());
                return;
            }
            case 2: {
                MainActivity.helper.handleLogoutError(networkError, fragment.getActivity());
                return;
            }
            // The ad request failed. After logging and a toast, the screen is reset: adLayout is
            // cleared, skip is made invisible, back and the bottom bar are shown, and the root
            // background is removed.
            default: {
                final StringBuilder data = new StringBuilder();
                PrefsTokenBuilder.logError(networkError, data, "-", "get_random_advertise_er");

                fragment.backButton.setVisibility(View.VISIBLE);
                Toast.makeText(fragment.getActivity(), "خطا در ارتباط با سرور", Toast.LENGTH_LONG).show();
                MainActivity.helper.handleLogoutError(networkError, fragment.getActivity());
                fragment.adLayout.removeAllViews();
                fragment.skipButton.setVisibility(View.INVISIBLE);
                fragment.backButton.setVisibility(View.VISIBLE);

                MainActivity.bottomNav.setVisibility(View.VISIBLE);
                MainActivity.rootLayout.setBackground(null);

                // Any exception from dismissing is swallowed; the screen reset above has already
                // been done.
                try {
                    fragment.waitDialog.dismiss();
                } catch (final Exception e) {
                }
                return;
            }
        }
    }

    @Override
    public void onClick(final SweetAlertDialog messageDialog) {
        switch (this.mode) {
            case 1: {
                // Confirming the gift dialog resets the ad screen, then posts a profile request
                // with caching off, so Volley neither serves nor stores a cached copy; its errors
                // go to mode 2, which only calls the logout handler.
                messageDialog.dismiss();
                fragment.adLayout.removeAllViews();
                fragment.skipButton.setVisibility(View.INVISIBLE);
                fragment.backButton.setVisibility(View.VISIBLE);
                MainActivity.bottomNav.setVisibility(View.VISIBLE);
                MainActivity.rootLayout.setBackground(null);

                StringRequest request = new AuthenticatedRequest(1,
                        "https://api.learning.example/api/v2/profile",
                        new ActionHandler(2),
                        new AdResponseHandler(fragment, 2),
                        18);

                request.setShouldCache(false);
                request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
                Volley.newRequestQueue(fragment.getActivity()).add(request);
                return;
            }
            default: {
                // Any other click mode, such as 5 from the leave-ad prompt, does the same reset
                // but sends no profile request.
                messageDialog.dismiss();
                fragment.adLayout.removeAllViews();
                fragment.skipButton.setVisibility(View.INVISIBLE);
                fragment.backButton.setVisibility(View.VISIBLE);
                MainActivity.bottomNav.setVisibility(View.VISIBLE);
                MainActivity.rootLayout.setBackground(null);
            }
        }
    }

    @Override
    public void onResponse(String body) {
        switch (this.mode) {
            case 3: {
                try {
                    // The data field is read as a string and reparsed, so either a nested object
                    // or JSON text is accepted.
                    final JSONObject response = new JSONObject(body);
                    final JSONObject data = new JSONObject(response.getString("data"));
                    // The gift amount is kept on the fragment so the success dialog can show it
                    // after playback ends.
                    fragment.endAdUrl = data.getString("gift");
                    // The price value is discarded, but a missing key still throws and sends the
                    // response to the catch branch.
                    data.getString("price");
                    fragment.videoView = new VideoView(fragment.getActivity());
                    // Full width and wrap-content height, centred in its parent.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    fragment.videoView.setLayoutParams(params);
                    fragment.adLayout.addView(fragment.videoView);
                    fragment.videoView.setVideoPath(data.getString("video_url"));
                    fragment.videoView.setOnErrorListener(new VideoErrorListener(fragment));
                    fragment.videoView.setOnPreparedListener(new VideoPreparedListener(fragment));
                    // The completion listener keeps the whole data object and reads its id only
                    // when playback ends, so a missing id shows up then, not here.
                    fragment.videoView.setOnCompletionListener(new VideoCompletionListener(fragment, data));
                } catch (final JSONException ex) {
                    // Any missing key or malformed body lands here: back returns, the wait dialog
                    // is dropped and a toast reports that no ad can be shown.
                    fragment.backButton.setVisibility(View.VISIBLE);
                    ex.printStackTrace();
                    try {
                        fragment.waitDialog.dismiss();
                    } catch (final Exception e) {
                    }
                    Toast.makeText(fragment.getActivity(), "در حال حاضر امکان نمایش تبلیغ وجود ندارد", Toast.LENGTH_LONG).show();
                }
                return;
            }
            default: {
                try {
                    // Only a body with a success key shows the dialog, e.g. a success flag gives
                    // the gift text with endAdUrl's amount; any other body, or one that fails to
                    // parse, is dropped with no feedback.
                    if (new JSONObject(body).has("success")) {
                        final SweetAlertDialog dialog = new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                        dialog.setTitleText("پایان!");
                        dialog.setContentText(" اعتبار هدیه شما به میزان " + fragment.endAdUrl + " تومان افزوده شد. ");
                        dialog.setConfirmText("باشه");
                        dialog.setConfirmClickListener(new AdResponseHandler(fragment, 1));
                        dialog.show();
                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
