/*
 * Handles clicks on the profile edit screen, with the mode given at construction selecting one of
 * four actions. Mode 0 checks the form and sends the profile as JSON, handing the reply to a
 * TypedDelegate built with the activity. Modes 1 and 2 open a picker dialog filled from the option
 * text that EditProfileCallback stored in cityOptions or gradeOptions, so those replies must
 * arrive before the pickers can show rows. Each picker dialog is stored in activity.dialog,
 * replacing the previous reference.
 */
package app.telvoza.ui;

import com.pelsatec.amoozeshmelli.R;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;

import java.util.HashMap;

import util.PrefsTokenBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.notification.TypedDelegate;
import androidx.recyclerview.widget.DefaultItemAnimator;
import app.http.RequestBuilder;
import app.http.RequestBuilderImpl;

// mode 0: kiểm tra và gửi thông tin hồ sơ; 1: dialog chọn thành phố; 2: dialog chọn cấp học;
// mode khác: mở imagePicker.
public final class EditProfileClickListener implements View.OnClickListener {

    /**
     * Fixed at construction: 0, 1 and 2 have their own branches, and any other value falls through
     * to the image picker.
     */
    private final int mode;
    private final Edit_profile activity;

    public EditProfileClickListener(Edit_profile activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        switch (mode) {
            case 0:
                // The checks run in order: phone, then name, then selections. Only the first
                // failing check shows its toast, and nothing is sent. Length is the only phone
                // rule, so "09123456789" (11 characters) passes while a 10-character number fails.
                if (activity.txtPhone.getText().toString().length() == 11) {
                    // The name needs at least 3 characters. Spaces count because the text is not
                    // trimmed, so "Al " passes.
                    if (activity.txtName.getText().toString().length() > 2) {
                        // Both ids must be non-empty strings. equals is called on them, so each
                        // must also be non-null at this point.
                        if (!activity.gradeId.equals("") && !activity.cityId.equals("")) {
                            String fullName = activity.txtName.getText().toString();
                            JSONObject body = new JSONObject();
                            try {
                                body.put("fullName", fullName);
                                body.put("grade_id", activity.gradeId);
                                body.put("title", activity.gradeTitle);
                                body.put("city_id", activity.cityId);
                            } catch (JSONException e) {
                                // A failed put is only printed, and the request is still sent with
                                // the fields added before the failure.
                                e.printStackTrace();
                            }
                            // The progress dialog is shown before the request is built and sent.
                            // This branch does not dismiss it.
                            activity.helper.showDialog();
                            // A fresh builder is made on each click, so no headers or body carry
                            // over from an earlier submit.
                            RequestBuilder builder = new RequestBuilderImpl();
                            // Fields are first reset to defaults and some are set again below,
                            // where the last assignment wins. method ends as 2, priority as 3 and
                            // jsonBody as the profile JSON.
                            builder.priority = 2;
                            builder.method = 1;
                            builder.jsonBody = null;
                            builder.headers = new HashMap<>();
                            builder.params = new HashMap<>();
                            builder.files = new HashMap<>();
                            builder.extras = new HashMap<>();
                            builder.cookies = new HashMap<>();
                            builder.url = "https://api.studyapp.example/api/v2/profile/0";
                            builder.method = 2;
                            builder.addHeaders("Accept", "application/json");
                            // Builds the Authorization value by passing a StringBuilder that
                            // already holds "Bearer ", plus the activity's preferences, a key and
                            // a separator, to PrefsTokenBuilder. The returned string is sent
                            // unchanged.
                            builder.addHeaders("Authorization", PrefsTokenBuilder.appendPreference(activity.sharedPreferences, "bcvxcsdf374yrhdczsq327t9087gav", "-", new StringBuilder("Bearer ")));
                            builder.addHeaders("Package_name", "com.example.studyapp");
                            builder.jsonBody = body.toString();
                            builder.priority = 3;
                            // The request runs only after build(). Code 22 and the activity go to
                            // TypedDelegate, which receives the JSON reply.
                            builder.build().getAsJSONObject(new TypedDelegate(22, activity));
                        } else {
                            Toast.makeText(activity.getApplicationContext(), "\u0644\u0637\u0641\u0627 \u0647\u0645\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0631\u0627 \u062a\u06a9\u0645\u06cc\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "\u0645\u0642\u062f\u0627\u0631 \u0646\u0627\u0645 \u06a9\u0627\u0645\u0644 \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "\u0634\u0645\u0627\u0631\u0647 \u062a\u0645\u0627\u0633 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
                }
                break;
            case 1:
                // The city and grade branches are the same except for the title text, the option
                // source and the adapter mode (0 for cities, 1 for grades).
                AlertDialog.Builder cityBuilder = new AlertDialog.Builder(activity);
                // The layout is inflated with a null parent because the dialog supplies its own
                // window. As a result, the root's layout_ attributes are not applied.
                View cityPicker = activity.getLayoutInflater().inflate(R.layout.dialog_picker, null);
                RecyclerView cityList = cityPicker.findViewById(R.id.picker_list);
                ((TextView) cityPicker.findViewById(R.id.picker_title)).setText("\u0627\u0646\u062a\u0640\u0640\u062e\u0627\u0628 \u0634\u0647\u0640\u0640\u0640\u0631");
                try {
                    // cityOptions must already hold a JSON array from the "city" response. If it
                    // does not parse, the list stays empty but the dialog still opens.
                    JSONArray cities = new JSONArray(activity.cityOptions);
                    // The adapter gets the activity, so a selection made in the list can write
                    // back to the screen's fields.
                    ProfileListAdapter cityAdapter = new ProfileListAdapter(activity, cities, 0);
                    cityList.setLayoutManager(new LinearLayoutManager(cityList.getContext()));
                    cityList.setItemAnimator(new DefaultItemAnimator());
                    cityList.setAdapter(cityAdapter);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                cityBuilder.setView(cityPicker);
                // The dialog is assigned to activity.dialog before show(), so the field refers to
                // the visible picker while it is open.
                activity.dialog = cityBuilder.create();
                // The window background is fully transparent, so only the inflated layout's own
                // background shows.
                activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                activity.dialog.show();
                break;
            case 2:
                // The same picker layout is reused for grades; only its title and list contents
                // differ from the city branch.
                AlertDialog.Builder gradeBuilder = new AlertDialog.Builder(activity);
                View gradePicker = activity.getLayoutInflater().inflate(R.layout.dialog_picker, null);
                RecyclerView gradeList = gradePicker.findViewById(R.id.picker_list);
                ((TextView) gradePicker.findViewById(R.id.picker_title)).setText("\u0627\u0646\u062a\u0640\u0640\u0640\u062e\u0627\u0628 \u0645\u0642\u0640\u0640\u0637\u0639");
                try {
                    // gradeOptions must already hold a JSON array from the "grade" response. A
                    // parse failure is handled the same way as for cities.
                    JSONArray grades = new JSONArray(activity.gradeOptions);
                    // Mode 1 tells ProfileListAdapter that these rows are grades, not cities.
                    ProfileListAdapter gradeAdapter = new ProfileListAdapter(activity, grades, 1);
                    gradeList.setLayoutManager(new LinearLayoutManager(gradeList.getContext()));
                    gradeList.setItemAnimator(new DefaultItemAnimator());
                    gradeList.setAdapter(gradeAdapter);
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
                gradeBuilder.setView(gradePicker);
                activity.dialog = gradeBuilder.create();
                activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                activity.dialog.show();
                break;
            default:
                // Any mode other than 0 to 2 opens the image picker with this activity as the
                // host.
                activity.imagePicker.open(activity);
                break;
        }
    }
}
