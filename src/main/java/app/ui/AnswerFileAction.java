/*
 * Dialog button that first closes its dialog, then opens the saved answer file or starts its
 * download again. It works through the quiz_result held in the hub's slotFour.
 */
package app.ui;

import app.support.CallbackHub;

import com.google.android.gms.internal.measurement.i1_2;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;

/**
 * Buttons of the dialogs that end the download of a quiz's answer file (CallbackHub kind 11, whose
 * host is the quiz_result): 0 opens the file, 1 downloads it again.
 */
public final class AnswerFileAction implements SweetAlertDialog.OnSweetClickListener {

    public final CallbackHub hub;
    public final String url;
    public final String name;
    public final int code;

    public AnswerFileAction(CallbackHub hub, String url, String name, int code) {
        this.hub = hub;
        this.url = url;
        this.name = name;
        this.code = code;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        quiz_result activity = (quiz_result) hub.slotFour;
        switch (code) {
            case 0: {
                // quiz_result.downloadFile saved it as name plus the URL's extension.
                i1_2.openFile(activity, new File(activity.getFilesDir(), name + url.substring(url.lastIndexOf('.'))));
                return;
            }
            default:
                // Any code other than 0 repeats the download with the same url and name.
                quiz_result.downloadFile(activity, url, name);
                return;
        }
    }
}
