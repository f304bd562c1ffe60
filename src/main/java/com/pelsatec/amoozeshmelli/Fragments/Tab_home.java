/*
 * Home tab: it fills a profile header from MainActivity.prefs and then starts three independent
 * authenticated requests for the profile, the sliders and the user's lessons. Their results go to
 * HomeResponseHandler in the mode pairs 0/1, 2/3 and 4/5. The header views are static fields, so
 * code outside the fragment can update them. Views are bound in onCreateView, and onViewCreated
 * depends on them. sliderTimer is started outside this class and cancelled in onDestroyView.
 */
package com.pelsatec.amoozeshmelli.Fragments;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.telvoza.ui.AuthenticatedRequest;
import app.fragments.handlers.HomeResponseHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.datepicker.i_2;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.R;

import java.util.Timer;

import me.relex.circleindicator.CircleIndicator;

import com.android.volley.toolbox.Volley;

public class Tab_home extends Fragment {

    public View rootView;
    /**
     * These are static, so they can be reached without an instance of this fragment. Each
     * onCreateView replaces them with the views of the newest layout.
     */
    public static TextView nameText, gradeText, walletText, giftWalletText;
    public LinearLayout profileLayout;
    public RecyclerView lessonsList;
    public ProgressBar loadingBar;
    public NestedScrollView scrollContainer;
    public ViewPager sliderPager;
    public CircleIndicator sliderIndicator;

    public static ImageView profileImage;
    /**
     * Eight resource ids repeated five times, giving 40 entries. lessonColors[i] equals lessonColors[i
     * % 8], and any index of 40 or more is out of bounds.
     */
    public final int[] lessonColors = {
            R.color.palette_blue,
            R.color.palette_green,
            R.color.palette_purple,
            R.color.palette_red,
            R.color.palette_orange,
            R.color.palette_teal,
            R.color.palette_pink,
            R.color.palette_brown,
            R.color.palette_blue,
            R.color.palette_green,
            R.color.palette_purple,
            R.color.palette_red,
            R.color.palette_orange,
            R.color.palette_teal,
            R.color.palette_pink,
            R.color.palette_brown,
            R.color.palette_blue,
            R.color.palette_green,
            R.color.palette_purple,
            R.color.palette_red,
            R.color.palette_orange,
            R.color.palette_teal,
            R.color.palette_pink,
            R.color.palette_brown,
            R.color.palette_blue,
            R.color.palette_green,
            R.color.palette_purple,
            R.color.palette_red,
            R.color.palette_orange,
            R.color.palette_teal,
            R.color.palette_pink,
            R.color.palette_brown,
            R.color.palette_blue,
            R.color.palette_green,
            R.color.palette_purple,
            R.color.palette_red,
            R.color.palette_orange,
            R.color.palette_teal,
            R.color.palette_pink,
            R.color.palette_brown
    };


    /**
     * Static and shared by every instance. It starts empty and is not assigned in this class.
     */
    public static String lessonsJson = "";

    /** Advances the slider; HomeResponseHandler starts it when the sliders arrive. */
    public Timer sliderTimer;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        nameText = this.rootView.findViewById(R.id.nameText);
        profileImage = this.rootView.findViewById(R.id.profileImage);
        // gradeText is bound to the view with id emailText. When editing the layout, go by the id,
        // not the field name. Tab_profile fills its own gradeText from the same prefs key.
        gradeText = this.rootView.findViewById(R.id.emailText);
        walletText = this.rootView.findViewById(R.id.walletText);
        giftWalletText = this.rootView.findViewById(R.id.giftWalletText);
        sliderPager = this.rootView.findViewById(R.id.sliderPager);
        lessonsList = this.rootView.findViewById(R.id.lessonsList);
        loadingBar = this.rootView.findViewById(R.id.loadingBar);
        scrollContainer = this.rootView.findViewById(R.id.scrollContainer);
        profileLayout = this.rootView.findViewById(R.id.profileLayout);
        sliderIndicator = this.rootView.findViewById(R.id.indicator);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // If the picture key is missing, the "-" default makes the URL end in "/-". The same user2
        // drawable is passed to both placeholder() and error().
        RequestBuilder options = Glide.with(requireActivity())
                .load("http://media.example/users/images/" + MainActivity.prefs.getString("bbcjsbuyte73tfrprofilendpicbdhwuyt3y3", "-"))
                .placeholder(R.drawable.user2)
                .override(150, 150)
                .error(R.drawable.user2);

        options.into(profileImage);
        // Every prefs read here defaults to a single space, so a missing key leaves the text
        // visually blank instead of keeping the layout's placeholder text.
        nameText.setText(MainActivity.prefs.getString("a2nc9wbc82u7cvwu7fb5ignrid", " "));
        gradeText.setText(MainActivity.prefs.getString("jhgftrfeyd73rfr7t3fydu8ygw", " "));
        walletText.setText(MainActivity.helper.formatPersianNumber(MainActivity.prefs.getString("nvbe73524wdyc8rgto95ht9h6it", " ")));
        giftWalletText.setText(MainActivity.helper.formatPersianNumber(MainActivity.prefs.getString("zasqe243dey36rwdfwdw7tdw", " ")));
        // The three requests use separate queues and do not wait for one another, so their
        // responses can arrive in any order.
        loadSliders();
        loadUserLessons();

        StringRequest profileRequest = new AuthenticatedRequest(1, "https://backend.example/api/v2/profile", new HomeResponseHandler(this, 0), new HomeResponseHandler(this, 1), 21);
        // Turning off Volley's cache makes the profile come from the network on every visit. The
        // sliders and lessons requests keep the default caching.
        profileRequest.setShouldCache(false);
        profileRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(requireActivity()).add(profileRequest);

        profileLayout.setOnClickListener(new i_2(8, this));
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // sliderTimer stays null until the slider response starts it, so a view destroyed before
        // that response skips the cancel. Cancelling stops further ticks against a pager that is
        // gone.
        if (sliderTimer != null) {
            sliderTimer.cancel();
        }
    }

    public final void loadUserLessons() {

        // The version layout is hidden and the loading bar shown before the request is sent.
        // Handler modes 4 and 5 receive the response and the error.
        MainActivity.versionLayout.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);

        StringRequest lessonsRequest = new AuthenticatedRequest(1, "https://backend.example/api/v3/user_lessons", new HomeResponseHandler(this, 4), new HomeResponseHandler(this, 5), 20);

        lessonsRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(requireActivity()).add(lessonsRequest);
    }


    public final void loadSliders() {
        StringRequest slidersRequest = new AuthenticatedRequest(0, "https://backend.example/api/v2/sliders", new HomeResponseHandler(this, 2), new HomeResponseHandler(this, 3), 19);

        slidersRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(requireActivity()).add(slidersRequest);
    }


    /**
     * A vertical, non-reversed grid whose isLayoutRTL always returns true, so items fill spans
     * from the right whatever the device's layout direction. It is an inner (non-static) class, so
     * each instance holds a reference to its Tab_home.
     */
    public class RtlGridLayoutManager extends GridLayoutManager {

        public RtlGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount, VERTICAL, false);
        }

        @Override
        public final boolean isLayoutRTL() {
            return true;
        }
    }


}
