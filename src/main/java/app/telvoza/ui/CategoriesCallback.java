package app.telvoza.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;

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
         * Success and error both hide the progress bar (8) first, so it never stays visible after
         * a reply.
         */
        public final categories_list categories;

        public CategoriesCallback(categories_list categories_list2) {
            this.categories = categories_list2;
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            this.categories.progressBar.setVisibility(8);
            Log.e("sample_exam_lesson_id", volleyError.toString());
            MainActivity.helper.handleLogoutError(volleyError, this.categories);
        }

        @Override
        public void onResponse(String str) {
            this.categories.progressBar.setVisibility(8);
            Log.e("sample_exam_lesson_id", str);
            try {
                // The body has to be an object holding a "data" array. A missing key or malformed
                // body is logged and the list is left unchanged.
                JSONArray jSONArray = new JSONObject(str).getJSONArray("data");
                this.categories.categoriesList.setLayoutManager(new LinearLayoutManager(1));
                // Mode 0 shows subject rows. The activity serves as both host and context.
                this.categories.categoriesList.setAdapter(new LessonListAdapter(this.categories, jSONArray, this.categories, 0));
            } catch (JSONException e) {
                Log.e("sample_exam_lesson_id", "parse error: " + e.getMessage());
            }
        }
    }
