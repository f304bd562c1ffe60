/*
 * Profile tab: it binds its views into static fields, fills them from MainActivity.prefs, loads
 * the avatar with Glide and wires each menu row to a click listener. It also posts to the profile
 * endpoint through AndroidNetworking with a bearer token read from prefs, and hands the JSON
 * result to ProfileUpdater. increaseWallet shows the shared helper dialog and posts the requested
 * amount to the increase_wallet endpoint with the same headers.
 */
package com.pelsatec.amoozeshmelli.Fragments;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.ANRequest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.internal.measurement.h1_2;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticLayout;

import app.telvoza.ui.MultiActionClickListener;

import app.apiclient.ProfileUpdater;

import app.fragments.handlers.EventsClickListener;
import app.fragments.handlers.ProfileMenuClickListener;

public class Tab_profile extends Fragment {

    public View rootView;
    /**
     * Every view is static, so it is reachable without a fragment instance. Each onCreateView
     * rebinds them to the views of the newest layout.
     */
    public static ImageView avatarImage;
    public static TextView nameText, phoneNumberText, cityText, gradeText, walletText, giftWalletText;
    public static ElasticLayout chargeWalletLayout, eventsLayout, profileEditLayout, filesLayout, courseInfoLayout, sessionsLayout;
    public static ElasticLayout symbolsLayout, termsLayout, aboutUsLayout, signOutLayout;
    public static YoYo.YoYoString animationString;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        this.rootView = layoutInflater.inflate(R.layout.fragment_profile, viewGroup, false);

        nameText = this.rootView.findViewById(R.id.nameText);
        avatarImage = this.rootView.findViewById(R.id.avatarImage);
        // Field names and view ids do not match. phoneNumberText is usernameText, cityText is
        // coinsText and gradeText is phoneText, so go by the id when changing the layout.
        phoneNumberText = this.rootView.findViewById(R.id.usernameText);
        cityText = this.rootView.findViewById(R.id.coinsText);
        gradeText = this.rootView.findViewById(R.id.phoneText);

        // walletText uses the creditText id and giftWalletText uses the debtText id.
        walletText = this.rootView.findViewById(R.id.creditText);
        giftWalletText = this.rootView.findViewById(R.id.debtText);


        // The menu rows are mismatched the same way. chargeWalletLayout is editProfileLayout,
        // eventsLayout is photoLayout and signOutLayout is exitLayout. The listeners below attach
        // by field, so the id decides which visible row gets which action.
        chargeWalletLayout = this.rootView.findViewById(R.id.editProfileLayout);
        eventsLayout = this.rootView.findViewById(R.id.photoLayout);
        profileEditLayout = this.rootView.findViewById(R.id.walletLayout);
        filesLayout = this.rootView.findViewById(R.id.ordersLayout);
        courseInfoLayout = this.rootView.findViewById(R.id.settingsLayout);
        sessionsLayout = this.rootView.findViewById(R.id.aboutLayout);
        symbolsLayout = this.rootView.findViewById(R.id.logoutLayout);
        termsLayout = this.rootView.findViewById(R.id.favoritesLayout);
        aboutUsLayout = this.rootView.findViewById(R.id.historyLayout);
        signOutLayout = this.rootView.findViewById(R.id.exitLayout);

        // This uses the same image URL and prefs key as Tab_home, with its own size passed to override().
        RequestBuilder options = Glide.with(getActivity())
                .load("http://media.example/users/images/" + MainActivity.prefs.getString("bbcjsbuyte73tfrprofilendpicbdhwuyt3y3", "-"))
                .placeholder(R.drawable.user2)
                .override(250, 250)
                .error(R.drawable.user2);

        options.into(avatarImage);

        nameText.setText(MainActivity.prefs.getString("a2nc9wbc82u7cvwu7fb5ignrid", " "));
        phoneNumberText.setText(MainActivity.prefs.getString("jjg873gsvsct94hhgwe243dect", " "));
        // walletText and giftWalletText read the same keys that Tab_home shows in walletText and
        // giftWalletText. Renaming a key affects both screens.
        walletText.setText(MainActivity.helper.formatPersianNumber(MainActivity.prefs.getString("nvbe73524wdyc8rgto95ht9h6it", " ")));
        giftWalletText.setText(MainActivity.helper.formatPersianNumber(MainActivity.prefs.getString("zasqe243dey36rwdfwdw7tdw", " ")));
        cityText.setText(MainActivity.prefs.getString("bdvcstw652r4y4u858jtnhkh8r8h4hdgs", " "));
        // gradeText reads the same key that Tab_home shows in gradeText.
        gradeText.setText(MainActivity.prefs.getString("jhgftrfeyd73rfr7t3fydu8ygw", " "));


        // Tab_home reaches the same profile endpoint through Volley's AuthenticatedRequest. Here
        // the headers are added by hand: a JSON Accept header, a bearer token from prefs that
        // falls back to "-" when absent, and the package name.
        ANRequest.PostRequestBuilder requestBuilder = AndroidNetworking.post("https://backend.example/api/v2/profile");
        requestBuilder.priority = 3;
        requestBuilder.addHeaders("Accept", "application/json");
        requestBuilder.addHeaders("Authorization", "Bearer " + MainActivity.prefs.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
        requestBuilder.addHeaders("Package_name", "com.pelsatec.amoozeshmelli");


        // The request runs asynchronously, so the view below is returned before any response.
        // ProfileUpdater then receives either the parsed JSON object or the error.
        requestBuilder.build().getAsJSONObject(new ProfileUpdater(this));

        chargeWalletLayout.setOnClickListener(new MultiActionClickListener(9, this));
        // ProfileMenuClickListener modes 0 to 7 pick the menu action. The wallet charge item uses
        // MultiActionClickListener(9), and the notifications item uses EventsClickListener.
        profileEditLayout.setOnClickListener(new ProfileMenuClickListener(this, 0));
        filesLayout.setOnClickListener(new ProfileMenuClickListener(this, 1));
        courseInfoLayout.setOnClickListener(new ProfileMenuClickListener(this, 2));
        symbolsLayout.setOnClickListener(new ProfileMenuClickListener(this, 3));
        sessionsLayout.setOnClickListener(new ProfileMenuClickListener(this, 4));
        eventsLayout.setOnClickListener(new EventsClickListener(this));
        termsLayout.setOnClickListener(new ProfileMenuClickListener(this, 5));
        aboutUsLayout.setOnClickListener(new ProfileMenuClickListener(this, 6));
        signOutLayout.setOnClickListener(new ProfileMenuClickListener(this, 7));

        return this.rootView;
    }


    /**
     * The helper dialog is shown before the request is built. The callback receives the fragment
     * and the same amount string that was sent.
     */
    public final void increaseWallet(final String amount) {
        MainActivity.helper.showDialog();
        ANRequest.PostRequestBuilder requestBuilder = AndroidNetworking.post("https://backend.example/api/v2/increase_wallet");
        requestBuilder.priority = 3;
        requestBuilder.addHeaders("Accept", "application/json");
        requestBuilder.addHeaders("Authorization", "Bearer " + MainActivity.prefs.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
        requestBuilder.addHeaders("Package_name", "com.pelsatec.amoozeshmelli");
        // bodyParameters is written directly, so the amount goes out as a form field named amount,
        // exactly as passed, with no parsing or range check here.
        requestBuilder.bodyParameters.put("amount", amount);
        requestBuilder.build().getAsJSONObject(new h1_2(this, 25, amount));
    }

}
