package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import app.support.CallbackHub;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import dialogs.ActionHandler;
import dialogs.MessageDialog;

import java.io.File;

/**
 * Buttons of the dialogs that end the download of a quiz's answer file (CallbackHub kind 11, whose
 * host is the quiz_result): 0 opens the file, 1 downloads it again.
 */
public final class ActionListener implements ActionHandler {

    public final CallbackHub hub;
    public final String url;
    public final String name;
    public final int code;

    public ActionListener(CallbackHub hub, String url, String name, int code) {
        this.hub = hub;
        this.url = url;
        this.name = name;
        this.code = code;
    }

    @Override
    public void d(MessageDialog dialog) {
        dialog.dismiss();
        quiz_result activity = (quiz_result) hub.slotFour;
        switch (code) {
            case 0: {
                // quiz_result.downloadFile saved it as name plus the URL's extension.
                File file = new File(activity.getFilesDir(), name + url.substring(url.lastIndexOf('.')));
                try {
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Log.e("error", e.toString());
                    MessageDialog error = new MessageDialog(activity, 1);
                    error.setTitle("خطا در دسترسی به فایل");
                    error.setMessage("امکان باز کردن فایل از داخل برنامه وجود ندارد.");
                    error.setButtonText("بستن");
                    error.show();
                }
                return;
            }
            default:
                quiz_result.downloadFile(activity, url, name);
                return;
        }
    }
}
