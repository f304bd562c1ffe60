package app.telvoza.ui;

import android.util.Log;
import android.widget.Toast;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;

import util.PrefsTokenBuilder;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

// Nhận dữ liệu "data" cho Edit_profile theo key ("city" hoặc "grade"); lỗi thì đóng màn hình.
public final class EditProfileCallback implements Response.Listener<String>, Response.ErrorListener {

    private final Edit_profile activity;
    private final String key;

    /**
     * key chooses which activity field receives the response's "data" string. Any other key only
     * dismisses the loader.
     */
    public EditProfileCallback(Edit_profile activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override public void onResponse(String response) {
        Log.e(this.key, response + "-");
        // Dismissed before parsing, so the loader closes even when the response is not valid JSON.
        activity.helper.dismissDialog();
        if (this.key.equals("city")) {
            try {
                // For "city", data goes into cityOptions; the city picker later parses that as a
                // JSONArray.
                this.activity.cityOptions = new JSONObject(response).getString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (this.key.equals("grade")) {
            try {
                // For "grade", data goes into gradeOptions; the grade picker later parses that.
                this.activity.gradeOptions = new JSONObject(response).getString("data");
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override public void onErrorResponse(VolleyError error) {
        this.activity.helper.dismissDialog();
        this.activity.helper.handleLogoutError(error, this.activity);
        // The toast uses the application context so it still shows after finish() closes the
        // screen.
        Toast.makeText(this.activity.getApplicationContext(), "خطا در دریافت اطلاعات", Toast.LENGTH_LONG).show();
        this.activity.finish();
        PrefsTokenBuilder.logError(error, new StringBuilder(), "-", PrefsTokenBuilder.concat(new StringBuilder(), this.key, "-er"));
    }
}
