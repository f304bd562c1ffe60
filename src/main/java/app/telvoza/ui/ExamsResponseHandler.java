/*
 * Receives the Volley reply for the exams_list screen as both the success and the error listener,
 * and either path first hides the progress bar. A success expects a top-level "data" array and
 * installs a new LessonListAdapter over it. A parse failure is only logged and leaves the list as
 * it was. Errors are logged and passed to MainActivity's shared helper.
 */
package app.telvoza.ui;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.exams_list;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExamsResponseHandler implements Response.Listener<String>, Response.ErrorListener {
    public final exams_list exams;

    public ExamsResponseHandler(exams_list exams) {
        this.exams = exams;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        exams.progressBar.setVisibility(View.GONE);
        Log.e("exams_list", error.toString());
        MainActivity.helper.handleLogoutError(error, exams);
    }

    @Override
    public void onResponse(String response) {
        exams.progressBar.setVisibility(View.GONE);
        Log.e("exams_list", response);

        try {
            JSONObject responseObj = new JSONObject(response);
            JSONArray list = responseObj.getJSONArray("data");

            exams.examList.setAdapter(new LessonListAdapter(exams, list, exams, 1));

        } catch (JSONException e) {
            Log.e("exams_list", "parse error: " + e.getMessage());
        }
    }
}
