/*
 * Copies a picked content Uri to a local file on a background thread while a progress dialog is
 * shown. It then adds the resulting File to the owning screen's list and refreshes that list. The
 * constructor used fixes the owner: mode 0 for newticket, mode 1 for show_ticket. Each callback
 * switches on mode to cast owner back. AsyncTask runs onPreExecute, doInBackground and
 * onPostExecute in that order, so the dialog shown first is dismissed last, whether or not the
 * copy worked.
 */
package app.telvoza.ui;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.newticket;
import com.pelsatec.amoozeshmelli.Activity.show_ticket;

import java.io.File;
import java.io.IOException;

public final class FileCopyTask extends AsyncTask {

    /**
     * Set only by the constructors, to 0 or 1. In the switches, every non-zero value takes the
     * show_ticket branch.
     */
    public final int mode;
    public final Object owner;
    public final ProgressDialog progressDialog;

    public FileCopyTask(newticket owner) {
        this.mode = 0;
        this.owner = owner;
        // The dialog is created here rather than in onPreExecute, so onPostExecute dismisses the
        // same instance that was shown. For mode 0 its context comes from requireContext() on the
        // owner.
        this.progressDialog = new ProgressDialog(owner.requireContext());
    }

    public FileCopyTask(show_ticket owner) {
        this.mode = 1;
        this.owner = owner;
        this.progressDialog = new ProgressDialog(owner);
    }

    @Override
    public final Object doInBackground(Object... varargs) {
        String result;

        switch (this.mode) {
            case 0: {
                // The varargs array itself must be a Uri[] with at least one element. Only uris[0]
                // is copied, and any further Uris are ignored.
                Uri[] uris = (Uri[]) varargs;
                newticket activity = (newticket) this.owner;
                try {
                    result = newticket.copyUriToFile(activity, uris[0]);
                } catch (IOException ex) {
                    // Only IOException is caught. It becomes a null result, which onPostExecute
                    // treats as a failed copy.
                    Log.e("Failed to copy file {}", ex.getMessage());
                    result = null;
                }
                return result;
            }
            default: {
                Uri[] uris = (Uri[]) varargs;
                show_ticket activity = (show_ticket) this.owner;
                try {
                    result = show_ticket.copyUriToFile(activity, uris[0]);
                } catch (IOException ex) {
                    Log.e("Failed to copy file {}", ex.getMessage());
                    result = null;
                }
                return result;
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        String filePath = (String) result;
        switch (this.mode) {
            case 0: {
                this.progressDialog.dismiss();
                // A null path adds nothing and leaves the owner's list unchanged. The dialog has
                // already been dismissed above either way.
                if (filePath != null) {
                    File file = new File(filePath);
                    newticket activity = (newticket) this.owner;
                    // The file is added before refreshAttachmentViews() runs, so the refresh sees
                    // the new entry.
                    activity.attachedFiles.add(file);
                    activity.refreshAttachmentViews();
                    Log.e("Cached file path {}", filePath);
                    return;
                }
                Log.e("Writing failed {}", "--");
                return;
            }
            default: {
                this.progressDialog.dismiss();
                if (filePath != null) {
                    File file = new File(filePath);
                    show_ticket activity = (show_ticket) this.owner;
                    activity.fileList.add(file);
                    activity.refreshFileList();
                    Log.e("Cached file path {}", filePath);
                    return;
                }
                Log.e("Writing failed {}", "--");
                return;
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                super.onPreExecute();
                ProgressDialog pd = this.progressDialog;
                pd.setMessage("لطفا صبر کنید ...");
                pd.show();
                return;
            default:
                super.onPreExecute();
                pd = this.progressDialog;
                pd.setMessage("لطفا صبر کنید ...");
                pd.show();
                return;
        }
    }
}
