/*
 * Quiz tab: a ViewPager2 fed by TabQuizPagerAdapter, with a pts tab strip. A string saved in
 * private shared preferences picks the starting page. If it contains the word کنکور the pager
 * opens on page 1, otherwise on page 0. The strip is attached after the page is set and reports
 * page changes to PageListener mode 1.
 */
package com.pelsatec.amoozeshmelli.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.fragments.handlers.TabQuizPagerAdapter;

import com.pelsatec.amoozeshmelli.R;
import com.pelsatec.amoozeshmelli.Utils.pts;

import pager.PageListener;

public class Tab_quiz extends Fragment {
    public String savedTabValue = "";
    public View rootView;
    public pts tabStrip;
    public ViewPager2 quizPager;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        // A missing key yields an empty string, which isKonkurSelected treats as false, so the
        // pager opens on page 0.
        savedTabValue = requireContext().getSharedPreferences(
                "gfe7gw72t48yrgu3t3tdsdwdddgey3ty7tr",
                Context.MODE_PRIVATE
        ).getString("x587f9ebsflpgvc22536443gduw72dsa", "");
        this.rootView = layoutInflater.inflate(R.layout.fragment_quiz, viewGroup, false);
        this.tabStrip = this.rootView.findViewById(R.id.quiz_tab_strip);
        this.quizPager=this.rootView.findViewById(R.id.quiz_container);
        TabQuizPagerAdapter pagerAdapter = new TabQuizPagerAdapter(this, this);
        quizPager.setAdapter(pagerAdapter);
        // The current item is set before the strip is attached, so the strip starts on the page
        // already chosen.
        if (isKonkurSelected(savedTabValue)) {
            quizPager.setCurrentItem(1);
        }
        else {
            quizPager.setCurrentItem(0);
        }
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.00f, this.getResources().getDisplayMetrics());
        this.tabStrip.setViewPager(quizPager);
        this.tabStrip.setShouldExpand(true);
        this.tabStrip.setTextColor(this.getActivity().getResources().getColor(R.color.telvoza_white));

        this.tabStrip.setOnPageChangeListener(new PageListener(1, this));

        return this.rootView;
    }
    /**
     * Null or empty input returns false. Otherwise the result is true whenever the word appears
     * anywhere in the value, so text that contains the word among other words still selects page
     * 1.
     */
    public static boolean isKonkurSelected(String valueFromPreferences) {
        if (valueFromPreferences == null || valueFromPreferences.isEmpty()) return false;
        return valueFromPreferences.contains("کنکور");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }


}
