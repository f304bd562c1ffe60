/*
 * Lists sample-exam lessons for the saved grade in a three-column right-to-left grid. onCreateView
 * reads the grade id and title from private preferences, binds the views, shows the loading
 * indicator and queues an authenticated request. SampleExamsCallback instances holding this
 * fragment handle both success and error. The views and preferences are kept in public fields on
 * the fragment.
 */
package com.pelsatec.amoozeshmelli.Fragments;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.R;

import app.telvoza.ui.AuthenticatedRequest;

import app.fragments.handlers.SampleExamsCallback;

import com.android.volley.toolbox.Volley;

public class nemoone_soal extends Fragment{


    public RecyclerView recyclerView;
    public TextView titleView;
    public String gradeId = "";
    public String gradeTitle = "";
    public ProgressBar progressBar;
    public View rootView;

    public LinearLayout contentLayout;
    public SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.nemoone_soal, container, false);

         prefs = requireContext().getSharedPreferences("gfe7gw72t48yrgu3t3tdsdwdddgey3ty7tr", Context.MODE_PRIVATE);
        gradeId = prefs.getString("c237f9ebsnvsgdf23536243gduw72rte", "");
        // The grade title is kept in a field. The request URL carries only grade_id.
        gradeTitle = prefs.getString("x587f9ebsflpgvc22536443gduw72dsa", "");


        titleView = rootView.findViewById(R.id.title_x);
        progressBar = rootView.findViewById(R.id.loading);
        contentLayout = rootView.findViewById(R.id.noie);
        recyclerView = rootView.findViewById(R.id.main_rv);


        // The custom manager is set before any data arrives, so items are laid out right to left
        // from the first item.
        recyclerView.setLayoutManager(new RtlGridLayoutManager(requireContext()));

        // نمایش progress
        progressBar.setVisibility(View.VISIBLE);

// آدرس API
        String url = "https://api.amoozeshmelli.com/api/v4/user/sample-exams/lessons?grade_id=" + gradeId;

        StringRequest request = new AuthenticatedRequest(0, url, new SampleExamsCallback(this), new SampleExamsCallback(this),26);
        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        // The loader is made visible before this request is queued, so it is already showing while
        // the request is in flight.
        Volley.newRequestQueue(requireActivity()).add(request);

        return rootView;

    }

    /**
     * Fixes the grid at three columns and reports right-to-left layout whatever the device locale
     * is, so the first item sits in the rightmost column.
     */
    public class RtlGridLayoutManager extends GridLayoutManager {
        public RtlGridLayoutManager(Context context) {
            super(context, 3);
        }

        @Override
        public boolean isLayoutRTL() {
            return true; // چیدمان از راست به چپ
        }
    }
}
