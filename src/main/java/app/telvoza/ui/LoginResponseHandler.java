/*
 * Handles the Login activity's network replies, and also receives the push-token task result. One
 * class serves every step, chosen by the step value passed to the constructor. On success: step 0
 * stores the returned token and calls autologin; step 2 routes to the code form; step 4 copies the
 * profile into preferences and opens the next screen; any other step loads a splash image. On
 * error: step 1 reports a wrong code; step 3 reports a failed request or rate limit; any other
 * step either clears the stored account on an auth failure or shows a connection message.
 */
package app.telvoza.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.pelsatec.amoozeshmelli.Activity.Edit_profile;
import com.pelsatec.amoozeshmelli.Activity.Login;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import util.PrefsTokenBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseHandler implements Response.Listener<String>, Response.ErrorListener, OnCompleteListener<String> {
    /**
     * The two callbacks read the step with different cases: success handles 0, 2, 4 and a default,
     * while error handles 1, 3 and a default.
     */
    public final int step;
    public final Login login;

    public LoginResponseHandler(Login login, int step) {
        this.step = step;
        this.login = login;
    }

    @Override
    public void onResponse(String response) {
        Login activity = this.login;
        switch (this.step) {
            case 0:
                // the response carries the auth token, so it is not logged
                Log.e("get_verify_sms", "-");
                try {
                    JSONObject obj = new JSONObject(response);
                    // A token of 10 characters or fewer counts as a failure: nothing is stored,
                    // the button text is restored and an error message is shown.
                    if (obj.getString("token").length() > 10) {
                        SharedPreferences.Editor editor = activity.sharedPreferences.edit();
                        editor.putString("bcvxcsdf374yrhdczsq327t9087gav", obj.getString("token"));
                        editor.commit();
                        editor.apply();
                        // autologin runs only after the token is committed, so anything it reads
                        // from sharedPreferences sees the new value.
                        activity.autologin();
                    } else {
                        activity.btnAuth.setText("بررسی کد");
                        activity.txtMode.setText("خطایی بوجود آمده است . کد خطا 6");
                    }
                } catch (JSONException e1) {
                    activity.btnAuth.setText("بررسی کد");
                    activity.txtMode.setText("خطایی بوجود آمده است . کد خطا 7");
                }
                return;
            case 2:
                Log.e("get_login_data", response + "-");
                try {
                    JSONObject loginData = new JSONObject(response);
                    // An is_register value of 0 or 1 leads to codeForm, and any other integer
                    // appears in an error dialog; a missing key throws and lands in the catch.
                    if (loginData.getInt("is_register") == 0) {
                        activity.codeForm();
                    } else if (loginData.getInt("is_register") == 1) {
                        activity.codeForm();
                    } else {
                        activity.helper.showErrorDialog("خطای شماره 2\n" + loginData.getInt("is_register"));
                    }
                } catch (Exception e) {
                    activity.helper.showErrorDialog("خطای شماره 3\n" + e.toString());
                    activity.txtMode.setText("بروز خطا در برقراری ارتباط با سرور");
                }
                // Runs after every step-2 outcome, including parse failures.
                activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            case 4:
                Log.e("get_profile", response + "-");
                try {
                    JSONObject profileData = new JSONObject(response);
                    JSONObject user = new JSONObject(profileData.getString("data"));
                    SharedPreferences.Editor editor = activity.sharedPreferences.edit();

                    String fullName = user.optString("fullName", "");
                    // An empty fullName, or one starting with "09", is not stored, so any earlier
                    // value stays in place.
                    if (!fullName.isEmpty() && !fullName.startsWith("09")) {
                        editor.putString("a2nc9wbc82u7cvwu7fb5ignrid", fullName);
                    }
                    String userName = user.optString("userName", "");
                    // userName is also skipped when it is the text "null", which optString returns
                    // for a JSON null value.
                    if (!userName.isEmpty() && !userName.equals("null")) {
                        editor.putString("pourycvwt364htbvdtdtwghruf", userName);
                    }

                    // The wallet values default to "0" when absent and are always written,
                    // replacing earlier values.
                    editor.putString("nvbe73524wdyc8rgto95ht9h6it", user.optString("wallet", "0"));
                    editor.putString("zasqe243dey36rwdfwdw7tdw", user.optString("gift_wallet", "0"));
                    // gradeId and cityId use "null" to mean missing; that value decides both
                    // whether they are stored and which screen opens below.
                    String gradeId = user.optString("grade_id", "null");
                    if (!gradeId.equals("null")) {
                        editor.putString("c237f9ebsnvsgdf23536243gduw72rte", gradeId);
                    }

                    JSONObject grade = user.optJSONObject("grade");
                    if (grade != null) {
                        // The grade title is written under two keys.
                        editor.putString("x587f9ebsflpgvc22536443gduw72dsa", grade.optString("title", ""));
                        editor.putString("jhgftrfeyd73rfr7t3fydu8ygw", grade.optString("title", ""));
                    }

                    String cityId = user.optString("city_id", "null");
                    if (!cityId.equals("null")) {
                        editor.putString("xzsaq318cdv985gxxq245u6bj0hwboyce", cityId);
                    }

                    JSONObject city = user.optJSONObject("city");
                    if (city != null) {
                        editor.putString("bdvcstw652r4y4u858jtnhkh8r8h4hdgs", city.optString("name", ""));
                    }

                    editor.putString("vdg81bwo2nfiyvfjvinkv0y654dfcqedaas", user.optString("is_admin", "0"));
                    editor.putString("bbcjsbuyte73tfrprofilendpicbdhwuyt3y3", user.optString("profile_pic", ""));
                    // This key is set to "comp" here; the auth-failure path below sets it to
                    // "out".
                    editor.putString("bcrws5428867574ehbeyrhjt664hyy7", "comp");
                    editor.apply();

                    // Only a profile with both city and grade goes to MainActivity. For example,
                    // city_id 5 with grade_id null opens Edit_profile with flag "first". Either
                    // way, Login then finishes.
                    if (!cityId.equals("null") && !gradeId.equals("null")) {
                        activity.startActivity(new Intent(activity, MainActivity.class));
                    } else {
                        Intent intent = new Intent(activity, Edit_profile.class);
                        intent.putExtra("flag", "first");
                        activity.startActivity(intent);
                    }
                    activity.finish();
                } catch (JSONException e2) {
                    Log.e("get_profile", e2.toString() + "-");
                    activity.btnAuth.setText("بررسی کد");
                }
                return;
            default:
                // Any other success step expects an object whose "url" Glide loads into imgSplash;
                // taps on the image go to an ActionClickListener holding the same object.
                try {
                    JSONObject adObj = new JSONObject(response);
                    com.bumptech.glide.Glide.with(activity).load(adObj.getString("url")).into(activity.imgSplash);
                    activity.imgSplash.setOnClickListener(new ActionClickListener(activity, 1, adObj));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Login activity = this.login;
        switch (this.step) {
            case 0:
            case 2:
            default:
                Log.e("get_profile_er1", error.toString() + "-");
                // The auth failure is recognised by comparing the error's toString with the class
                // name, which matches only when the error carries no message. In that case the
                // stored profile and token fields are blanked, the state is marked "out" and Login
                // closes.
                if (error.toString().equals("com.android.volley.AuthFailureError")) {
                    SharedPreferences.Editor editor = activity.sharedPreferences.edit();
                    editor.putString("a2nc9wbc82u7cvwu7fb5ignrid", "");
                    editor.putString("jjg873gsvsct94hhgwe243dect", "");
                    editor.putString("bcvxcsdf374yrhdczsq327t9087gav", "");
                    editor.putString("pourycvwt364htbvdtdtwghruf", "");
                    editor.putString("nvbe73524wdyc8rgto95ht9h6it", "");
                    editor.putString("zasqe243dey36rwdfwdw7tdw", "");
                    editor.putString("c237f9ebsnvsgdf23536243gduw72rte", "");
                    editor.putString("x587f9ebsflpgvc22536443gduw72dsa", "");
                    editor.putString("xzsaq318cdv985gxxq245u6bj0hwboyce", "");
                    editor.putString("vdg81bwo2nfiyvfjvinkv0y654dfcqedaas", "");
                    editor.putString("bcrws5428867574ehbeyrhjt664hyy7", "out");
                    editor.putString("bdvcstw652r4y4u858jtnhkh8r8h4hdgs", "");
                    editor.putString("jhgftrfeyd73rfr7t3fydu8ygw", "");
                    editor.apply();
                    activity.finish();
                } else {
                    activity.btnAuth.setText("بررسی کد");
                    activity.txtMode.setText("بروز خطا در برقراری ارتباط با سرور");
                    StringBuilder sb = new StringBuilder();
                    PrefsTokenBuilder.logError(error, sb, "-", "get_profile_er");
                    activity.progressBar.setVisibility(View.INVISIBLE);
                }
                return;
            case 1:
                activity.btnAuth.setText("بررسی کد");
                try {
                    // A missing networkResponse throws here and is caught, which gives the same
                    // connection message as a non-401 status; a 401 also clears the entered code.
                    if (error.networkResponse.statusCode == 401) {
                        activity.txtMode.setText("کد وارد شده اشتباه است");
                        activity.txtPhone.setText("");
                    } else {
                        activity.txtMode.setText("بروز خطا در برقراری ارتباط با سرور");
                    }
                } catch (Exception e1) {
                    activity.txtMode.setText("بروز خطا در برقراری ارتباط با سرور");
                }
                activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            case 3:
                StringBuilder sb = new StringBuilder();
                PrefsTokenBuilder.logError(error, sb, "-", "get_login_data_error");
                activity.btnAuth.setText("ورود / ثبت نام");
                activity.progressBar.setVisibility(View.INVISIBLE);
                // Status 429 gets a wait message; no response, or any other status, gets the
                // generic message.
                if (error.networkResponse != null && error.networkResponse.statusCode == 429) {
                    activity.txtMode.setText("لطفا 1 دقیقه صبر کنید ...");
                } else {
                    activity.txtMode.setText("عدم برقراری ارتباط");
                }
                return;
        }
    }

    @Override
    public void onComplete(Task<String> result) {
        Login activity = this.login;
        try {
            // A failed task stores nothing. A successful one commits the token under the key
            // AccountRequest reads for its Firebase header.
            if (result.isSuccessful()) {
                String newToken = (String) result.getResult();
                SharedPreferences.Editor editor = activity.sharedPreferences.edit();
                editor.putString("hhfy328wgfhg94ywfxcywy3twff83gdgwuifg", newToken);
                editor.commit();
            }
        } catch (Exception e) {
            // storing the push token is optional
        }
    }
}
