/*
 * Handles the reply to an intro request. The body is read as a JSON array, and each entry supplies
 * a title and a description. One slide object is made per entry, with a fixed palette color and
 * intro image. The slides go to an n1_2 builder together with the activity, and then its a() is
 * called. Afterwards a preference key is set to "1". A JSONException anywhere in this path skips
 * that write. On the error path, the error goes to PrefsTokenBuilder.i and then to
 * MainActivity.helper.handleLogoutError.
 */
package app.telvoza.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelsatec.amoozeshmelli.R;

import android.util.Log;

import callback.IntroSlideListener;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import java.util.ArrayList;

import util.PrefsTokenBuilder;
import l.n1_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IntroResponseHandler implements Response.Listener<String>, Response.ErrorListener {

    public final MainActivity activity;

    public IntroResponseHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        StringBuilder msg = new StringBuilder();
        PrefsTokenBuilder.i(error, msg, "-", "get_intro_er");
        MainActivity.helper.handleLogoutError(error, this.activity);
    }

    @Override
    public void onResponse(String response) {
        Log.e("get_intro", response + "-");
        ArrayList slides = new ArrayList();

        try {
            JSONArray jsonArr = new JSONArray(response);
            int i = 0;
            int n = jsonArr.length();

            while (i < n) {
                // getString returns an object entry as its JSON text, so each element may be an
                // object or a string holding one. A missing title or description throws
                // JSONException and drops every slide parsed so far.
                JSONObject json = new JSONObject(jsonArr.getString(i));
                r4.g intro = new r4.g();
                String str1 = json.getString("title");
                intro.n = str1;
                intro.o = null;
                str1 = json.getString("description");
                intro.q = str1;
                intro.r = null;
                intro.w = null;
                intro.v = R.color.palette_blue;
                intro.u = null;
                intro.t = R.drawable.intro_image;
                slides.add(intro);
                ++i;
            }

            n1_2 introBuilder = new n1_2();
            introBuilder.n = this.activity;
            introBuilder.m = new ArrayList();
            // An empty array reaches this throw, so the preference below is not written.
            if (slides.isEmpty()) {
                throw new D2.b_2("You must add at least one slide.");
            }
            ArrayList temp = new ArrayList(slides);
            ((ArrayList) introBuilder.m).addAll(temp);
            // The listener is assigned before introBuilder.a() runs.
            IntroSlideListener introInit = new IntroSlideListener(this.activity, 26, jsonArr);
            r4.c_2.v().n = introInit;
            introBuilder.a();
            android.content.SharedPreferences.Editor editor = MainActivity.prefs.edit();
            editor.putString("vdg81bwo2nfiyppppppooeiiwuwyweedaas", "1");
            // commit() writes synchronously, and its boolean result is not read.
            editor.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
