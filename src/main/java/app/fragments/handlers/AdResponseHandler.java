package app.fragments.handlers;

import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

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

/**
 * One object serves several callbacks, and the mode picks the branch. Mode 1 closes the gift
 * dialog, 2 handles profile errors, 3 handles the ad response, 4 handles ad errors and 5 confirms
 * leaving.
 */
public final class AdResponseHandler implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener, Response.Listener<String> {
    public final Tab_ads fragment;
    public final int mode;

    public AdResponseHandler(
            Tab_ads source,
            int mode) {
        this.mode = mode;
        this.fragment = source;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        switch (this.mode) {
            case 0: {
                final Tab_ads main = this.fragment;
                main.backButton.setVisibility(0);
                MainActivity.helper.handleLogoutError(networkError, main.getActivity());
                return;
            }
            case 2: {
                final Fragment main = this.fragment;
                MainActivity.helper.handleLogoutError(networkError, main.getActivity());
                return;
            }
            // The ad request failed. After logging and a toast, the screen is reset: adLayout is
            // cleared, skip is made invisible (4), back and the bottom bar are shown, and the root
            // background is removed.
            default: {
                final Tab_ads main = this.fragment;
                final StringBuilder data = new StringBuilder();
                PrefsTokenBuilder.logError(networkError, data, "-", "get_random_advertise_er");

                main.backButton.setVisibility(0);
                Toast.makeText(main.getActivity(), "خطا در ارتباط با سرور", 1).show();
                MainActivity.helper.handleLogoutError(networkError, main.getActivity());
                main.adLayout.removeAllViews();
                main.skipButton.setVisibility(4);
                main.backButton.setVisibility(0);

                MainActivity.bottomNav.setVisibility(0);
                MainActivity.rootLayout.setBackground(null);

                try {
                    // Exceptions from dismiss are ignored so the reset above stands.
                    main.waitDialog.dismiss();
                } catch (final Exception e) {
                }
                return;
            }
        }
    }

    @Override
    public void onClick(final SweetAlertDialog messageDialog) {
        switch (this.mode) {
            // Mode 1 runs after the gift dialog. It does the same reset, then reloads the profile.
            case 1: {
                final Tab_ads main = this.fragment;
                messageDialog.dismiss();
                main.adLayout.removeAllViews();
                main.skipButton.setVisibility(4);
                main.backButton.setVisibility(0);
                MainActivity.bottomNav.setVisibility(0);
                MainActivity.rootLayout.setBackground(null);

                StringRequest request = new AuthenticatedRequest(1,
                        "https://api.learning.example/api/v2/profile",
                        new ActionHandler(2),
                        new AdResponseHandler(main, 2),
                        18);

                // Caching is off so the profile reflects the credit just added.
                request.setShouldCache(false);
                request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
                Volley.newRequestQueue(main.getActivity()).add(request);
                return;
            }
            // Mode 5, leaving the ad, does the same reset but no profile reload, since no credit
            // is granted.
            default: {
                final Tab_ads context = this.fragment;
                messageDialog.dismiss();
                context.adLayout.removeAllViews();
                context.skipButton.setVisibility(4);
                context.backButton.setVisibility(0);
                MainActivity.bottomNav.setVisibility(0);
                MainActivity.rootLayout.setBackground(null);
            }
        }
    }

    @Override
    public void onResponse(String s) {
        switch (this.mode) {
            case 3: {
                final Tab_ads main = this.fragment;
                try {
                    final JSONObject response = new JSONObject(s);
                    final JSONObject data = new JSONObject(response.getString("data"));
                    // The "gift" value is shown later as the credited amount in the end dialog.
                    main.endAdUrl = data.getString("gift");
                    // The value is unused, but getString throws when "price" is missing, so such
                    // an ad goes to the catch.
                    data.getString("price");
                    main.videoView = new VideoView(main.getActivity());
                    // Full width (-1) and wrap-content height (-2). Rule 13 with -1 centres the
                    // video in its parent.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
                    params.addRule(13, -1);
                    main.videoView.setLayoutParams(params);
                    main.adLayout.addView(main.videoView);
                    main.videoView.setVideoPath(data.getString("video_url"));
                    // The wait dialog closes in either the error listener or the prepared
                    // listener. The completion listener keeps the data object so it can read the
                    // ad id.
                    main.videoView.setOnErrorListener(new VideoErrorListener(main));
                    main.videoView.setOnPreparedListener(new VideoPreparedListener(main));
                    main.videoView.setOnCompletionListener(new VideoCompletionListener(main, data));
                } catch (final JSONException ex) {
                    main.backButton.setVisibility(0);
                    ex.printStackTrace();
                    try {
                        main.waitDialog.dismiss();
                    } catch (final Exception e) {
                    }
                    Toast.makeText(main.getActivity(), "در حال حاضر امکان نمایش تبلیغ وجود ندارد", 1).show();
                }
                return;
            }
            // The default mode handles the end-of-ad response. Only the presence of "success"
            // counts, not its value. Without the key nothing is shown and the ad view stays up.
            default: {
                final Tab_ads fragment = this.fragment;
                try {
                    if (new JSONObject(s).has("success")) {
                        final SweetAlertDialog dialog = new SweetAlertDialog(fragment.getActivity(), 2);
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
