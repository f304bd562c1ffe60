/*
 * Revokes a device after the user confirms in the sessions dialog. onClick closes the dialog and
 * reaches the Sessions activity through the row listener's adapter. It then shows that activity's
 * progress dialog and queues a DeviceRequest carrying the row's id. A reply goes to
 * SessionsCallback, and a failure goes to CallbackTask code 20, which closes the progress dialog
 * again.
 */
package app.dialogs;

import app.dispatch.CallbackTask;
import app.telvoza.ui.ActionClickListener;
import app.telvoza.ui.DeviceRequest;
import app.telvoza.ui.SessionListAdapter;
import app.telvoza.ui.SessionsCallback;

import com.pelsatec.amoozeshmelli.Activity.Sessions;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.toolbox.Volley;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.DefaultRetryPolicy;

/**
 * Confirm button of a device row's "remove access" dialog (code 9): revokes the row's device.
 * The click listener of the row gives the Sessions screen through its adapter.
 */
public final class ConfirmAction implements SweetAlertDialog.OnSweetClickListener {

    public final ActionClickListener listener;
    public final int code;
    public final JSONObject row;

    public ConfirmAction(ActionClickListener listener, int code, JSONObject row) {
        this.listener = listener;
        this.code = code;
        this.row = row;
    }

    /**
     * A reply of responseCode 200 reloads the list (SessionsCallback mode 1 without refresh); a
     * row without "id" only closes the dialog.
     */
    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        // Both casts must hold: the listener's target must be a SessionListAdapter whose host is a
        // Sessions, or the click throws ClassCastException.
        Sessions sessions = (Sessions) ((SessionListAdapter) listener.target).host;
        try {
            String id = row.getString("id");
            // Shown only after the id was read, so a row without id never leaves a progress dialog
            // on screen.
            sessions.progressDialog.show();
            StringRequest request = new DeviceRequest(new SessionsCallback(sessions, false, 1), new CallbackTask(20, sessions), id);
            request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
            // A new request queue is built from the Sessions context on every confirm.
            Volley.newRequestQueue(sessions).add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
