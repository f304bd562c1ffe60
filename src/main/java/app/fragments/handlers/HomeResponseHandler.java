/*
 * Handles the home tab's three server responses, picked by mode: 0 for the user profile, 2 for the
 * slider images and any other mode for the lesson list. The profile branch copies fields into
 * shared preferences and the static header views, may send the user to profile editing and may
 * offer an app update. Every error branch goes through the shared logout handler; the catch-all
 * error branch also shows a retry dialog whose click (mode 7) reloads sliders and lessons, while
 * the lesson-parse error dialog (mode 6) reloads lessons only.
 */
package app.fragments.handlers;

import com.pelsatec.amoozeshmelli.R;

import tasks.SliderRunnable;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.pelsatec.amoozeshmelli.Activity.Edit_profile;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;
import com.pelsatec.amoozeshmelli.Fragments.Tab_profile;

import java.util.Timer;

import app.telvoza.ui.SimpleDialogAction;
import app.auth.DynamicHelper;
import app.dispatch.CallbackTask;
import app.ui.HandlerTimerTask;
import app.telvoza.ui.ImagePagerAdapter;
import app.telvoza.ui.ItemAdapter;
import app.telvoza.ui.TaskDispatcher;
import callbacks.ForcedUpdateExitListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import androidx.recyclerview.widget.DefaultItemAnimator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HomeResponseHandler implements Response.Listener<String>, Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final Tab_home fragment;
    public final int mode;

    public HomeResponseHandler(
            Tab_home fragment,
            int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        switch (this.mode) {
            // Modes 1 and 3 leave the screen as it is and only pass the error on.
            case 1: {
                MainActivity.helper.handleLogoutError(networkError, fragment.requireActivity());
                return;
            }
            case 3: {
                MainActivity.helper.handleLogoutError(networkError, fragment.requireActivity());
                return;
            }
            default: {
                // Any other mode hides the loading bar, then offers a retry whose handler (mode 7)
                // reaches the default click branch.
                fragment.loadingBar.setVisibility(View.GONE);
                MainActivity.helper.handleLogoutError(networkError, fragment.requireActivity());
                final SweetAlertDialog alertDialog = new SweetAlertDialog(fragment.requireActivity(), SweetAlertDialog.ERROR_TYPE);
                alertDialog.setTitleText("اینترنت وصله؟");
                alertDialog.setContentText("به نظر میاد مشکلی در ارتباط با اینترنت و سرور دانا وجود داره!!");
                alertDialog.setConfirmText("تلاش مجدد");

                alertDialog.setConfirmClickListener(new HomeResponseHandler(fragment, 7));
                alertDialog.show();
            }
        }
    }

    @Override
    public void onClick(SweetAlertDialog messageDialog) {
        switch (this.mode) {
            // Mode 6 comes from the lesson-parse error dialog, so only the lessons are fetched
            // again.
            case 6:
                messageDialog.dismiss();
                this.fragment.loadUserLessons();
                return;
            // Every other mode, including 7 from the connection-error dialog, reloads the sliders
            // and then the lessons.
            default:
                messageDialog.dismiss();
                fragment.loadSliders();
                fragment.loadUserLessons();
        }
    }

    @Override
    public void onResponse(String response) {
        switch (this.mode) {
            case 0: {
                try {
                    final JSONObject profile = new JSONObject(new JSONObject(response).getString("data"));
                    final SharedPreferences.Editor edit = MainActivity.prefs.edit();
                    // Missing wallet values default to 0; both are staged in the editor and shown
                    // through formatPersianNumber before the commit below.
                    final String wallet = profile.optString("wallet", "0");
                    final String giftWallet = profile.optString("gift_wallet", "0");
                    edit.putString("nvbe73524wdyc8rgto95ht9h6it", wallet);
                    edit.putString("zasqe243dey36rwdfwdw7tdw", giftWallet);

                    Tab_home.walletText.setText(DynamicHelper.formatPersianNumber(wallet));
                    Tab_home.giftWalletText.setText(DynamicHelper.formatPersianNumber(giftWallet));
                    Log.e("get_profile", wallet);
                    // optString turns both an absent key and a JSON null into the text null, so
                    // the checks below treat them alike; e.g. a null city_id gives null and
                    // triggers the redirect.
                    final String cityId = profile.optString("city_id", "null");
                    final String gradeId = profile.optString("grade_id", "null");

                    final String userName;
                    // The empty default means a missing name fails the length test below, so it
                    // also forces the redirect.
                    final String fullName = profile.optString("fullName", "");
                    // An incomplete profile sends the user to the profile editor first
                    if (cityId.equals("null") || gradeId.equals("null") || fullName.startsWith("09") || fullName.length() < 2) {
                        final FragmentActivity activity = fragment.requireActivity();
                        final Intent intent = new Intent(activity, Edit_profile.class);
                        intent.putExtra("flag", "first");
                        fragment.startActivity(intent);
                        // finish() does not stop this method: the preferences below are still
                        // saved, and the later isFinishing check then suppresses the update
                        // dialog.
                        fragment.requireActivity().finish();
                    }
                    if (!fullName.isEmpty()) {
                        // A name starting with 09 is stored as empty instead of being kept.
                        if (fullName.startsWith("09")) {
                            edit.putString("a2nc9wbc82u7cvwu7fb5ignrid", "");
                        } else {
                            edit.putString("a2nc9wbc82u7cvwu7fb5ignrid", fullName);
                        }
                    }
                    userName = profile.optString("userName", "");
                    if (!userName.isEmpty()) {
                        edit.putString("pourycvwt364htbvdtdtwghruf", userName);
                    }
                    // Grade and city ids are saved only when present, non-null and non-empty, so
                    // an incomplete profile keeps whatever was stored before.
                    if (!gradeId.equals("null") && !gradeId.isEmpty()) {
                        edit.putString("c237f9ebsnvsgdf23536243gduw72rte", gradeId);
                    }
                    final String title = profile.optString("title", "");
                    if (!title.isEmpty()) {
                        edit.putString("x587f9ebsflpgvc22536443gduw72dsa", title);
                    }
                    if (!cityId.equals("null") && !cityId.isEmpty()) {
                        edit.putString("xzsaq318cdv985gxxq245u6bj0hwboyce", cityId);
                    }
                    final String unreadNotif = profile.optString("unread_notif", "");
                    if (!unreadNotif.isEmpty()) {
                        edit.putString("xzsaq318cdvnotifcountdhfgjfhwboyce", unreadNotif);
                        // With unread notifications, the events layout bounces for 1000 ms,
                        // repeated 300 times, but only if the profile tab's layout already exists;
                        // the animation handle is kept on Tab_profile.
                        if (!unreadNotif.equals("0") && Tab_profile.eventsLayout != null) {
                            Tab_profile.animationString = YoYo.with(Techniques.Bounce).duration(1000).repeat(300).playOn(Tab_profile.eventsLayout);
                        }
                    }
                    final String isAdmin = profile.optString("is_admin", "");
                    if (!isAdmin.isEmpty()) {
                        edit.putString("vdg81bwo2nfiyvfjvinkv0y654dfcqedaas", isAdmin);
                    }
                    final String profilePic = profile.optString("profile_pic", "null");
                    // A missing or null picture is stored as a dash.
                    edit.putString("bbcjsbuyte73tfrprofilendpicbdhwuyt3y3",  ( profilePic.equals("null") ? "-" : profilePic ));
                    edit.putString("bcrws5428867574ehbeyrhjt664hyy7", "comp");
                    // optString gives an object's text, so this test passes for an object or a
                    // string; optJSONObject then yields null for a plain string and nothing is
                    // saved.
                    if (!profile.optString("city", "null").equals("null")) {
                        final JSONObject city = profile.optJSONObject("city");
                        if (city != null) {
                            edit.putString("bdvcstw652r4y4u858jtnhkh8r8h4hdgs", city.optString("name", ""));
                        }
                    }
                    if (!profile.optString("grade", "null").equals("null")) {
                        final JSONObject grade = profile.optJSONObject("grade");
                        if (grade != null) {
                            final String gradeTitle = grade.optString("title", "");
                            edit.putString("jhgftrfeyd73rfr7t3fydu8ygw", gradeTitle);
                            Tab_home.gradeText.setText(gradeTitle);
                        }
                    }
                    // commit() writes synchronously, so the values are stored before the version
                    // check runs.
                    edit.commit();
                    Tab_home.nameText.setText(fullName);

                    try {
                        // Offers an update when the server reports a newer version code
                        final int versionCode = fragment.requireActivity().getPackageManager().getPackageInfo(fragment.requireActivity().getPackageName(), 0).versionCode;
                        // A missing Last_version defaults to the installed code, so no dialog
                        // appears; e.g. installed 40 with Last_version 42 shows it, while 42
                        // against 42 does not.
                        if (versionCode < profile.optInt("Last_version", versionCode) && !fragment.requireActivity().isFinishing()) {
                            final FragmentActivity activity = fragment.requireActivity();
                            final SweetAlertDialog alertDialog = new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE);
                            alertDialog.setTitleText("آپدیت جدید منتشر شد!");
                            alertDialog.setContentText(profile.optString("Description", ""));
                            // A Force value of 1 makes the dialog stay: back and outside touches
                            // cannot cancel it, and its cancel button gets
                            // ForcedUpdateExitListener instead of CallbackTask.
                            if (profile.optInt("Force ", 0) == 1) {
                                alertDialog.setCancelText("خروج");
                                alertDialog.setCancelable(false);
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setCancelClickListener(new ForcedUpdateExitListener(fragment, 27, alertDialog));

                            } else {
                                alertDialog.setCancelText("باشه بعدا");
                                alertDialog.setCancelable(true);
                                alertDialog.setCanceledOnTouchOutside(true);
                                alertDialog.setCancelClickListener(new CallbackTask(27, alertDialog));
                            }
                            alertDialog.setConfirmText("آپدیت کن");

                            alertDialog.setConfirmClickListener(new SimpleDialogAction(fragment, 11, profile));
                            alertDialog.show();
                        }
                    } catch (final PackageManager.NameNotFoundException nameNotFoundException) {
                        // A missing package entry only skips the update offer; the profile data is
                        // already committed.
                        nameNotFoundException.printStackTrace();
                    }
                } catch (final JSONException e) {
                    Log.e("get_user_info_err", e.toString());
                }
                return;
            }
            case 2: {
                try {
                    final JSONArray jsonArray = new JSONArray(new JSONObject(response).getString("data"));
                    final ImagePagerAdapter sliderAdapter = new ImagePagerAdapter(fragment, jsonArray, 1);
                    // Last index of the adapter's items, e.g. 4 slides give 3 and an empty list
                    // gives -1.
                    final int lastIndex = sliderAdapter.items.length() - 1;
                    // The slider advances every 9000 ms, starting 9000 ms after scheduling. A
                    // reload replaces the previous timer; the view's end cancels it.
                    if (fragment.sliderTimer != null) {
                        fragment.sliderTimer.cancel();
                    }
                    fragment.sliderTimer = new Timer();
                    fragment.sliderTimer.schedule(new HandlerTimerTask(new Handler(), new SliderRunnable(fragment, new int[]{0}, new String[]{"jolo"}, lastIndex, 3), 3), 9000, 9000);

                    fragment.sliderPager.setAdapter(sliderAdapter);
                    fragment.sliderIndicator.setViewPager(fragment.sliderPager);
                    fragment.sliderIndicator.setIndicatorColor(fragment.getResources().getColor(R.color.palette_blue));
                } catch (final JSONException e) {
                    // A body that fails to parse as a data array only logs, and does so before the
                    // old timer is touched.
                    Log.e("load_slider_err", e.toString());
                }
                return;
            }
            default: {
                // The loading bar is hidden and the raw body kept in Tab_home.lessonsJson before
                // parsing, so both happen even when the body is malformed.
                Log.e("user_lessons", response + "-");
                fragment.loadingBar.setVisibility(View.GONE);
                Tab_home.lessonsJson = response;

                try {
                    final JSONArray lessons = new JSONArray(new JSONObject(response).getString("data"));

                    // Throws IllegalStateException if the fragment is no longer attached, before
                    // the list is touched.
                    fragment.requireActivity();
                    // Three columns, using the fragment's inner right-to-left grid manager.
                    final Tab_home.RtlGridLayoutManager layoutManager = fragment.new RtlGridLayoutManager(fragment.requireActivity(), 3);
                    fragment.lessonsList.setNestedScrollingEnabled(false);
                    fragment.lessonsList.setLayoutManager(layoutManager);
                    fragment.lessonsList.setItemAnimator(new DefaultItemAnimator());
                    fragment.lessonsList.setAdapter(new ItemAdapter(fragment, 9, lessons));

                    // TaskDispatcher runs 700 ms later on the UI thread, after the adapter is in
                    // place.
                    fragment.lessonsList.postDelayed(new TaskDispatcher(8, fragment), 700);

                    // The version layout is hidden after a 500 ms pause; the finally hides it
                    // however the pause ends.
                    try {
                        try {
                            Thread.sleep(500L);
                        } catch (final Exception ex) {
                            ex.printStackTrace();
                        }
                    } finally {
                        MainActivity.versionLayout.setVisibility(View.GONE);
                    }
                } catch (final JSONException e) {
                    // A malformed lessons body shows an error dialog with the exception text; its
                    // retry (mode 6) reloads the lessons only.
                    final FragmentActivity activity = fragment.requireActivity();
                    final SweetAlertDialog alertDialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
                    alertDialog.setTitleText("بروز خطا");
                    alertDialog.setContentText("خطایی به وجود آمده است. کد 45\n" + e.toString());
                    alertDialog.setConfirmText("تلاش مجدد");

                    alertDialog.setConfirmClickListener(new HomeResponseHandler(fragment, 6));
                    alertDialog.show();
                }
            }
        }
    }
}
