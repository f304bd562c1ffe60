/*
 * Opens the teacher screen for one row of the home tab's list. The row's id, title, url and
 * teachers strings, plus that row's lesson colour, are copied into the Intent extras.
 */
package app.fragments.handlers;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Teachers;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

import org.json.JSONException;
import org.json.JSONObject;

import app.telvoza.ui.ItemAdapter;

public final class TeacherClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final JSONObject row;
    public final int position;

    public TeacherClickListener(ItemAdapter adapter, JSONObject row, int position) {
        this.adapter = adapter;
        this.row = row;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // adapter.host must be a Tab_home, or this cast throws before the try block is reached.
        Tab_home home = (Tab_home) this.adapter.host;
        try {
            Intent intent = new Intent(home.requireActivity(), Teachers.class);
            // Any missing key throws JSONException before startActivity runs, so the click only
            // logs the error and nothing opens.
            intent.putExtra("id", row.getString("id"));
            intent.putExtra("title", row.getString("title"));
            // The row's url value is sent under the extra name imgurl.
            intent.putExtra("imgurl", row.getString("url"));
            intent.putExtra("teachers", row.getString("teachers"));
            // position must be a valid index into lessonColors, or this throws before the activity
            // starts.
            intent.putExtra("color", home.lessonColors[position]);
            home.startActivity(intent);
        } catch (JSONException e) {
            Log.e("Ccccc", e + "-");
        }
    }
}
