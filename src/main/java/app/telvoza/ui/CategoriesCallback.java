/*
 * Receives the reply to the categories request for the categories_list screen. On success it
 * parses a data array and shows it through LessonListAdapter in mode 0. On failure it logs the
 * error and passes it, with the screen, to the shared helper's handleLogoutError.
 */
package app.telvoza.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.categories_list;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

    /**
     * پاسخ و خطای درخواست لیست دسته‌بندی‌ها
     */
    public final class CategoriesCallback implements Response.Listener<String>, Response.ErrorListener {

        /**
         * Success and error both hide the progress bar first, so it never stays visible after
         * a reply.
         */
        public final categories_list categories;

        public CategoriesCallback(categories_list categories) {
            this.categories = categories;
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            this.categories.progressBar.setVisibility(View.GONE);
            Log.e("sample_exam_lesson_id", volleyError.toString());
            MainActivity.helper.handleLogoutError(volleyError, this.categories);
        }

        @Override
        public void onResponse(String response) {
            this.categories.progressBar.setVisibility(View.GONE);
            Log.e("sample_exam_lesson_id", response);
            try {
                // The reply must be an object whose data key holds an array. Otherwise the parse
                // error is logged and the list keeps whatever it showed before.
                JSONArray data = new JSONObject(response).getJSONArray("data");
                this.categories.categoriesList.setLayoutManager(new LinearLayoutManager(this.categories));
                // The screen is passed as both parent and context. Mode 0 makes each row a subject
                // row with a ListRowClickListener.
                this.categories.categoriesList.setAdapter(new LessonListAdapter(this.categories, data, this.categories, 0));
            } catch (JSONException e) {
                Log.e("sample_exam_lesson_id", "parse error: " + e.getMessage());
            }
        }
    }
