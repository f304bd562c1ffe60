/*
 * Acts as the Volley success and error listener, and as the retry button handler, for the Sessions
 * screen. Mode 0 reads the active-device list, and the refresh flag chooses between building the
 * RecyclerView from scratch and notifying the existing adapter. Other modes read a device-removal
 * result and, on success, either hand off to the helper or reload the list without refresh. The
 * instance shares state through the Sessions activity's fields: progressDialog, devices, adapter,
 * emptyView and helper.
 */
package app.telvoza.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsatec.amoozeshmelli.Activity.Sessions;

import util.PrefsTokenBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Callbacks of the Sessions screen. Mode 0 handles the active device list, other modes the
 * device removal; the error dialog's retry reloads the list.
 */
public final class SessionsCallback implements Response.Listener<String>, Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final int mode;
    public final Sessions sessions;
    public final boolean refresh;

    public SessionsCallback(Sessions sessions, boolean refresh, int mode) {
        this.mode = mode;
        this.sessions = sessions;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(String response) {
        switch (mode) {
            case 0:
                Log.e("get-active-devices", response + "-");
                // The progress dialog is dismissed first, so it closes even when the JSON below
                // fails to parse.
                sessions.progressDialog.dismiss();
                try {
                    JSONObject data = new JSONObject(response);
                    // If deviceLimitationCount is missing, the JSONException stops the method
                    // here, and sessions.devices keeps its old contents.
                    sessions.emptyView.setText("محدودیت تعداد دستگاه: "
                            + data.getString("deviceLimitationCount"));
                    // sessions.devices is replaced before the adapter is created or notified, so
                    // the adapter is not built against the old list.
                    sessions.devices = new JSONArray(data.getString("data"));
                    if (refresh) {
                        // The layout manager, caching and a new SessionListAdapter are set up only
                        // on a refresh load. Otherwise the adapter from an earlier refresh load is
                        // reused.
                        sessions.devicesList.setLayoutManager(new LinearLayoutManager(sessions));
                        sessions.devicesList.setItemAnimator(new DefaultItemAnimator());
                        sessions.devicesList.setHasFixedSize(true);
                        sessions.devicesList.setNestedScrollingEnabled(false);
                        sessions.devicesList.setItemViewCacheSize(200);
                        sessions.devicesList.setDrawingCacheEnabled(true);
                        sessions.devicesList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
                        sessions.adapter = new SessionListAdapter(sessions, 0);
                        sessions.devicesList.setAdapter(sessions.adapter);
                        // TaskDispatcher mode 0 is posted to run on the list about one second
                        // after the adapter is attached.
                        sessions.devicesList.postDelayed(new TaskDispatcher(0, sessions), 1000);
                    } else {
                        sessions.adapter.notifyItemChanged(10);
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                sessions.progressDialog.dismiss();
                Log.e("pdf-requests_er", response + "-");
                try {
                    // A response with any code other than 200 shows the removal error toast. A
                    // body that cannot be parsed, or has no responseCode, takes the catch branch
                    // below, which shows the same toast.
                    if (new JSONObject(response).getInt("responseCode") == 200) {
                        if (refresh) {
                            sessions.helper.handleSuccess(sessions);
                        } else {
                            Toast.makeText(sessions.getApplicationContext(), "دستگاه مورد نظر با موفقیت حذف شد", Toast.LENGTH_LONG).show();
                            // After a successful removal without refresh, the list is fetched
                            // again with refresh false, so the existing adapter is notified
                            // instead of rebuilt.
                            sessions.loadActiveDevices(false);
                        }
                    } else {
                        Toast.makeText(sessions.getApplicationContext(), "خطا در حذف دستگاه", Toast.LENGTH_LONG).show();
                    }
                    return;
                } catch (JSONException e2) {
                    // A malformed removal response counts as a failed removal.
                    e2.printStackTrace();
                    Toast.makeText(sessions.getApplicationContext(), "خطا در حذف دستگاه", Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }

    @Override public void onErrorResponse(VolleyError error) {
        // The progress dialog is dismissed and the helper gets the error in every case; the retry
        // dialog is shown only for refresh requests.
        sessions.progressDialog.dismiss();
        sessions.helper.handleLogoutError(error, sessions);
        PrefsTokenBuilder.logError(error, new StringBuilder(), "-", "get-active-devices");
        if (refresh) {
            SweetAlertDialog messageDialog = new SweetAlertDialog(sessions, 1);
            messageDialog.setTitleText("عدم ارتباط با سرور");
            messageDialog.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
            messageDialog.setConfirmText("تلاش مجدد");
            // The retry handler is a new mode-2 instance that carries this instance's refresh
            // flag. Because the dialog is only built when refresh is true, a retry always reloads
            // with true.
            messageDialog.setConfirmClickListener(new SessionsCallback(sessions, this.refresh, 2));
            messageDialog.show();
        }
    }

    /**
     * Runs for any mode: it closes the dialog and reloads the device list with this instance's
     * refresh flag.
     */
    @Override public void onClick(SweetAlertDialog messageDialog) {
        messageDialog.dismiss();
        sessions.loadActiveDevices(refresh);
    }
}
