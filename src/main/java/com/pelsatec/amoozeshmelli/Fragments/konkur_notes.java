/*
 * Shows konkur booklets for the user's saved grade. When the view is created, it reads the grade
 * id from private preferences, sets up a vertical RecyclerView and queues an authenticated Volley
 * request for the booklet years, with one KonkurYearsCallback as the success handler and another
 * as the error handler, each holding this fragment. The two public row builders each take a
 * LinearLayout and one JSON item and append inflated rows to it. addCategoryRow adds a collapsible
 * header with a hidden child container, and addPdfRow adds a single file row with a download or
 * price badge. An exception inside a builder is logged and that row is skipped.
 */
package com.pelsatec.amoozeshmelli.Fragments;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.R;

import app.telvoza.ui.AuthenticatedRequest;
import app.telvoza.ui.MultiClickListener;

import app.fragments.handlers.CategoryExpandListener;
import app.fragments.handlers.KonkurYearsCallback;

import org.json.JSONObject;

import com.android.volley.toolbox.Volley;

public class konkur_notes extends Fragment {

    public RecyclerView recyclerView;
    public TextView titleView;
    /**
     * Stays empty if the preference is absent, and the request URL then ends in "grade_id=" with
     * no value.
     */
    public String gradeId = "";
    public View rootView;
    /**
     * Appends the header card first and then its children container, so the children sit directly
     * under their header. Missing id or title keys become empty strings.
     */
    public void addCategoryRow(LinearLayout container, JSONObject item) {

        try {
            String id = item.optString("id", "");
            String title = item.optString("title", "");

            View headerView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.category_card, container, false);

            TextView categoryTitle = headerView.findViewById(R.id.category_title);
            TextView categoryChevron = headerView.findViewById(R.id.category_chevron);

            categoryTitle.setText(title);
            categoryChevron.setText("+"); // چون اول جمع‌شده

            // کانتینر Children
            LinearLayout childrenContainer = new LinearLayout(requireContext());
            // The children start hidden, matching the "+" chevron. The 16 start margin is in
            // pixels, because setMarginStart takes pixels, and it indents them under the header.
            childrenContainer.setOrientation(LinearLayout.VERTICAL);
            childrenContainer.setVisibility(View.GONE);

            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
            params.setMarginStart(16);
            childrenContainer.setLayoutParams(params);

            ProgressBar progressBar = new ProgressBar(requireContext());
            progressBar.setVisibility(View.GONE);

            // One-element arrays act as mutable holders. The listener gets these same array
            // objects, so any change it makes to expanded or loaded stays visible across clicks.
            boolean[] expanded = {false};
            boolean[] loaded = {false};

            headerView.setOnClickListener(new CategoryExpandListener(this,
                    expanded, categoryChevron, childrenContainer, loaded, progressBar, id));

            container.addView(headerView);
            container.addView(childrenContainer);

        } catch (Exception ex) {
            Log.e("addCategoryRow", ex.getMessage());
        }
    }
    /**
     * Missing keys fall back to empty text, price 0 and can_download false, so an item without a
     * price gets a download row.
     */
    public void addPdfRow(LinearLayout container, JSONObject item) {
        try {
            String title = item.optString("title", "");
            String description = item.optString("description", "");
            int price = item.optInt("price", 0);
            boolean canDownload = item.optBoolean("can_download", false);

            String downloadUrl = item.optString("download_url", "");

            Log.e("363636", "addPdfRow: "+description );

            View pdfView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_pdf, container, false);

            TextView pdfTitle = pdfView.findViewById(R.id.pdf_title);
            TextView pdfDate = pdfView.findViewById(R.id.pdf_date);
            TextView pdfStatus = pdfView.findViewById(R.id.pdf_status);

            pdfTitle.setText(title);

            // توضیحات → جایگزین تاریخ
            if (description.trim().isEmpty()) {
                // A blank or whitespace-only description hides the date view, which is reused here
                // to show the description.
                pdfDate.setVisibility(View.GONE);
            } else {
                pdfDate.setVisibility(View.VISIBLE);
                pdfDate.setText(description);
            }

            // حالت رایگان / قیمت
            if (price == 0 || canDownload) {
                // رایگان
                pdfStatus.setText("دانلود");
                pdfStatus.setBackgroundResource(R.drawable.pdf_out_btn_bg);
            } else {
                // قابل خرید
                String formattedPrice = String.format("%,d", price);
                // Groups digits with the default locale's separator; for example, 150000 becomes
                // "150,000" followed by the toman label.
                pdfStatus.setText(formattedPrice + " تومان");
                pdfStatus.setBackgroundResource(R.drawable.pdf_blue_badge);
            }

            // The whole row is the tap target, and the listener gets the raw JSON item together
            // with the status badge.
            pdfView.setOnClickListener(new MultiClickListener(this,
                    item, pdfStatus, 6));


            container.addView(pdfView);

        } catch (Exception ex) {
            Log.e("addPdfRow", ex.getMessage());
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         rootView = inflater.inflate(R.layout.konkur_notes, container, false);

        SharedPreferences prefs = requireContext().getSharedPreferences("gfe7gw72t48yrgu3t3tdsdwdddgey3ty7tr", Context.MODE_PRIVATE);
        gradeId = prefs.getString("c237f9ebsnvsgdf23536243gduw72rte", "");

        Log.e("3636", "init:" + gradeId);

        recyclerView = rootView.findViewById(R.id.main_rv);
        titleView = rootView.findViewById(R.id.title_x);



        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setNestedScrollingEnabled(false);

        String url = "https://api.amoozeshmelli.com/api/v4/user/konkur-booklets/years?grade_id=" + gradeId;

        StringRequest yearsRequest =  new AuthenticatedRequest(0, url,
                new KonkurYearsCallback(this),
                new KonkurYearsCallback(this)
                ,23 );

        yearsRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        // onCreateView returns the view at once, and the years arrive later through
        // KonkurYearsCallback.
        Volley.newRequestQueue(requireActivity()).add(yearsRequest);

        return rootView;
    }

}
