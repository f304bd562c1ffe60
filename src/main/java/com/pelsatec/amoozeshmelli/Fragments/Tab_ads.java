/*
 * Shows an ad screen. onCreateView inflates the layout, wires the back and skip buttons to
 * AdClickListener with modes 0 and 1, and builds a wait dialog that this class does not show.
 * requestEndAdvertise posts an authenticated request to the end_advertise endpoint and sends its
 * two outcomes to AdResponseHandler modes 6 and 0. onDestroyView resets views held statically by
 * MainActivity.
 */
package com.pelsatec.amoozeshmelli.Fragments;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.toolbox.StringRequest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import app.telvoza.ui.AuthenticatedRequest;
import app.fragments.handlers.AdClickListener;
import app.fragments.handlers.AdResponseHandler;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.R;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.toolbox.Volley;

public class Tab_ads extends Fragment {
    public View rootView;
    public VideoView videoView;
    public String endAdUrl;
    public RelativeLayout adLayout;
    public ImageView backButton, skipButton;
    public SweetAlertDialog waitDialog;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_ads, viewGroup, false);
        adLayout = this.rootView.findViewById(R.id.layShowAds);
        backButton = this.rootView.findViewById(R.id.imgBack);
        skipButton = this.rootView.findViewById(R.id.skipButton);
        // The dialog is only built here. Other code reaches it through the public waitDialog
        // field, so its title and text are in place before anyone shows it.
        waitDialog = new SweetAlertDialog(this.getActivity(), 5);
        waitDialog.setTitle("لطفا صبر کنید");
        waitDialog.setContentText("در حال دریافت اطلاعات");

        backButton.setOnClickListener(new AdClickListener(this, 0));
        skipButton.setOnClickListener(new AdClickListener(this, 1));

        return this.rootView;
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // MainActivity.bottomNav and rootLayout are shared static views. Making the nav visible
        // and clearing the background here means the next screen does not inherit this screen's
        // settings.
        MainActivity.bottomNav.setVisibility(View.VISIBLE);
        MainActivity.rootLayout.setBackground(null);
    }


    public final void requestEndAdvertise(String endAdUrl) {
        // The id is appended to the path without encoding, so an empty endAdUrl hits the bare
        // endpoint path. Each call creates its own request queue through Volley.newRequestQueue.
        StringRequest endAdRequest = new AuthenticatedRequest(1, "https://backend.example/api/v2/end_advertise/" + endAdUrl,
                new AdResponseHandler(this, 6),
                new AdResponseHandler(this, 0), 17);

        endAdRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(getActivity()).add(endAdRequest);
    }

}
