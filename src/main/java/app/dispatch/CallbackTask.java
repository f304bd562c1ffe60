/*
 * Dispatches Volley replies, Volley errors and SweetAlert button clicks to the object in target,
 * with code choosing both the branch and the cast. onResponse parses a list reply into an
 * ItemAdapter for aboutus or videolist. onErrorResponse handles a failed device revoke on
 * Sessions. onClick closes a dialog and resumes the screen's flow. An instance serves only the
 * role its code names, because the other methods would cast target to the wrong type.
 */
package app.dispatch;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.auth.DynamicHelper;
import app.telvoza.ui.ActionClickListener;
import app.telvoza.ui.ItemAdapter;
import app.telvoza.ui.QuizResultClickListener;

import com.pelsatec.amoozeshmelli.Activity.Sessions;
import com.pelsatec.amoozeshmelli.Activity.aboutus;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;
import com.pelsatec.amoozeshmelli.Activity.videolist;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several actions chosen by code, as a request callback or a dialog button. The type
 * target must have depends on the code.
 *
 *   19 = contact list reply (target aboutus)
 *   20 = failed device revoke (target Sessions)
 *   22, 23 = "start selection" of the PDF help dialog (target QuizResultClickListener or
 *            ActionClickListener, both of a quiz_result)
 *   25 = part list reply (target videolist)
 *   27 = "later" of the update dialog (target that dialog)
 *   28 = "exit" of the error dialog (target the DynamicHelper of the screen)
 *   29 = "close" of the purchase success dialog (target the Runnable run after a purchase)
 */
public final class CallbackTask implements Response.Listener<String>, Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {

    /**
     * Fixed at construction, and it alone decides which branch each callback method takes.
     */
    public final int code;
    public final Object target;

    public CallbackTask(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    /**
     * The reply's "data" holds the rows, as an array or as the JSON text of one. A reply that does
     * not parse leaves the list as it was.
     */
    @Override
    public void onResponse(String response) {
        // Only 19 is tested here, so every other code, not only 25, treats target as a videolist.
        switch (code) {
            case 19: {
                aboutus activity = (aboutus) target;
                Log.e("get-contact-list", response + "-");
                try {
                    // getString yields the data value as text, whether it is an array or a string,
                    // and the JSONArray constructor then parses that text; a missing data key or
                    // bad JSON ends in the catch below.
                    JSONArray rows = new JSONArray(new JSONObject(response).getString("data"));
                    // A new layout manager and adapter replace the earlier ones on each reply, so
                    // a repeated request redraws the list instead of appending to it.
                    activity.contactList.setLayoutManager(new LinearLayoutManager(activity));
                    activity.contactList.setAdapter(new ItemAdapter(activity, 3, rows));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                videolist activity = (videolist) target;
                Log.e("user_search_section", response + "-");
                try {
                    JSONArray rows = new JSONArray(new JSONObject(response).getString("data"));
                    activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    // Nested scrolling is turned off, so this list does not start nested scrolls
                    // of its own inside its parent.
                    activity.recyclerView.setNestedScrollingEnabled(false);
                    activity.recyclerView.setAdapter(new ItemAdapter(activity, 8, rows));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    /** Code 20: the device list stays as it was. */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Every error takes this path, whatever the code, so target must be a Sessions.
        Sessions sessions = (Sessions) target;
        // The progress dialog that ConfirmAction showed is closed first, before the helper call
        // and the toast.
        sessions.progressDialog.dismiss();
        Log.e("revoke-device_er", error + "-");
        sessions.helper.handleLogoutError(error, sessions);
        Toast.makeText(sessions.getApplicationContext(), "خطا در حذف دستگاه", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // Codes 22, 23, 28 and the default close the clicked dialog first. Code 27 instead
        // dismisses the dialog held in target, which is the update dialog itself.
        switch (code) {
            case 22:
                dialog.dismiss();
                ((QuizResultClickListener) target).result.startSelection();
                return;
            case 23:
                // For code 23 the quiz_result is the ActionClickListener's target, while code 22
                // reaches it through the listener's result field.
                dialog.dismiss();
                ((quiz_result) ((ActionClickListener) target).target).startSelection();
                return;
            case 27:
                ((SweetAlertDialog) target).dismiss();
                return;
            case 28:
                // The helper's context must be an Activity, and finishing it ends the whole
                // screen, not only the dialog.
                dialog.dismiss();
                ((Activity) ((DynamicHelper) target).context).finish();
                return;
            // Unlisted codes, including 29, close the dialog and then run the stored Runnable. A
            // target that is not a Runnable therefore throws only after the dismiss.
            default:
                dialog.dismiss();
                ((Runnable) target).run();
                return;
        }
    }
}
