/*
 * Maps a numeric id to a dialog-button action or a request-error action. onClick either opens a
 * link and keeps the dialog open, or dismisses the dialog; onErrorResponse only logs, under a tag
 * chosen by id. The one-argument constructor leaves fragment and payload null, so id 11 built that
 * way falls through to dismissing.
 */
package app.telvoza.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Small actions chosen by id, used as dialog buttons and as request callbacks. Every dialog id
 * closes the dialog whose button was tapped, except 11 when built with a fragment and a profile:
 * that is the update dialog's confirm button, which opens the profile's "Link".
 *
 *   16, 23, 26 = failed start-image, contact-list and ticket-subject requests (logged only)
 */
public final class SimpleDialogAction implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {

    public final int id;
    public final Fragment fragment;
    public final JSONObject payload;

    public SimpleDialogAction(int id) {
        this.id = id;
        this.fragment = null;
        this.payload = null;
    }

    public SimpleDialogAction(Fragment fragment, int id, JSONObject payload) {
        this.id = id;
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        if (id == 11 && fragment != null) {
            // The update stays on offer: the dialog is left open, so a forced update still
            // blocks the app after the store page is closed.
            String link = payload.optString("Link", "");
            if (!link.isEmpty()) {
                fragment.requireActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
            return;
        }
        dialog.dismissWithAnimation();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only 16 and 23 have their own tags; 26 and every other id log as ticket_subject_er. The
        // error is joined into a string, so a null error logs as "null-".
        switch (id) {
            case 16:
                Log.e("beginning_image_er", error + "-");
                return;
            case 23:
                Log.e("contact_list_er", error + "-");
                return;
            default:
                Log.e("ticket_subject_er", error + "-");
                return;
        }
    }
}
