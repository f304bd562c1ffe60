package app.telvoza.ui;

import com.pelsatec.amoozeshmelli.R;

import android.app.AlertDialog;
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

    private final int mode;
    private final Edit_profile activity;

    /**
     * mode picks the action; activity state is read at click time, not here.
     */
    public EditProfileClickListener(Edit_profile activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        Edit_profile edit_profile = activity;
        switch (mode) {
            case 0:
                // Checks run in order and only the first failure is reported. The phone must be
                // exactly 11 characters, the name at least 3, and gradeId and cityId both
                // non-empty.
                if (edit_profile.txtPhone.getText().toString().length() == 11) {
                    if (edit_profile.txtName.getText().toString().length() > 2) {
                        if (!edit_profile.gradeId.equals("") && !edit_profile.cityId.equals("")) {
                            String fullName = edit_profile.txtName.getText().toString();
                            edit_profile.txtPhone.getText().toString();
                            JSONObject body = new JSONObject();
                            try {
                                body.put("fullName", fullName);
                                body.put("grade_id", edit_profile.gradeId);
                                body.put("title", edit_profile.gradeTitle);
                                body.put("city_id", edit_profile.cityId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            edit_profile.dh.showDialog();
                            RequestBuilder builder = new RequestBuilderImpl();
                            // Fields are first reset to defaults and some are set again below,
                            // where the last assignment wins. type ends as 2, method as 3 and
                            // jsonBody as the profile JSON.
                            builder.method = 2;
                            builder.type = 1;
                            builder.jsonBody = null;
                            builder.headers = new HashMap<>();
                            builder.params = new HashMap<>();
                            builder.files = new HashMap<>();
                            builder.extras = new HashMap<>();
                            builder.cookies = new HashMap<>();
                            builder.url = "https://api.studyapp.example/api/v2/profile/0";
                            builder.type = 2;
                            builder.addHeader("Accept", "application/json");
                            // Same bearer construction as EndSectionRequest, but read from
                            // edit_profile.prefs.
                            builder.addHeader("Authorization", PrefsTokenBuilder.appendPreference(edit_profile.sharedPreferences, "bcvxcsdf374yrhdczsq327t9087gav", "-", new StringBuilder("Bearer ")));
                            builder.addHeader("Package_name", "com.example.studyapp");
                            builder.jsonBody = body.toString();
                            builder.method = 3;
                            builder.build().enqueue(new TypedDelegate(22, edit_profile));
                        } else {
                            Toast.makeText(edit_profile.getApplicationContext(), "\u0644\u0637\u0641\u0627 \u0647\u0645\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0631\u0627 \u062a\u06a9\u0645\u06cc\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f", 1).show();
                        }
                    } else {
                        Toast.makeText(edit_profile.getApplicationContext(), "\u0645\u0642\u062f\u0627\u0631 \u0646\u0627\u0645 \u06a9\u0627\u0645\u0644 \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a", 1).show();
                    }
                } else {
                    Toast.makeText(edit_profile.getApplicationContext(), "\u0634\u0645\u0627\u0631\u0647 \u062a\u0645\u0627\u0633 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a", 1).show();
                }
                break;
            case 1:
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_picker, null);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.picker_list);
                ((TextView) inflate.findViewById(R.id.picker_title)).setText("\u0627\u0646\u062a\u0640\u0640\u062e\u0627\u0628 \u0634\u0647\u0640\u0640\u0640\u0631");
                try {
                    // cityOptions must already hold a JSON array from the "city" response. If it
                    // does not parse, the list stays empty but the dialog still opens.
                    JSONArray jsonArray = new JSONArray(edit_profile.cityOptions);
                    Edit_profile profile = edit_profile;
                    // Both pickers share one layout. Only the title, the source string and the
                    // adapter mode differ: 0 here, 1 for grades.
                    ProfileListAdapter profileListAdapter = new ProfileListAdapter(profile, jsonArray, 0);
                    recyclerView.setLayoutManager(new LinearLayoutManager(1));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(profileListAdapter);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                alertDialog.setView(inflate);
                // Stored on the activity, replacing any earlier dialog reference.
                activity.dialog = alertDialog.create();
                // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                // background shows.
                activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                activity.dialog.show();
                break;
            case 2:
                AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(activity);
                View inflate2 = activity.getLayoutInflater().inflate(R.layout.dialog_picker, null);
                RecyclerView recyclerView2 = (RecyclerView) inflate2.findViewById(R.id.picker_list);
                ((TextView) inflate2.findViewById(R.id.picker_title)).setText("\u0627\u0646\u062a\u0640\u0640\u0640\u062e\u0627\u0628 \u0645\u0642\u0640\u0640\u0637\u0639");
                try {
                    // gradeOptions must already hold a JSON array from the "grade" response. A
                    // parse failure is handled the same way as for cities.
                    JSONArray jsonArray2 = new JSONArray(edit_profile.gradeOptions);
                    Edit_profile profile2 = edit_profile;
                    ProfileListAdapter profileListAdapter2 = new ProfileListAdapter(profile2, jsonArray2, 1);
                    recyclerView2.setLayoutManager(new LinearLayoutManager(1));
                    recyclerView2.setItemAnimator(new DefaultItemAnimator());
                    recyclerView2.setAdapter(profileListAdapter2);
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
                alertDialog2.setView(inflate2);
                activity.dialog = alertDialog2.create();
                activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                activity.dialog.show();
                break;
            default:
                edit_profile.imagePicker.open(edit_profile);
                break;
        }
    }
}
