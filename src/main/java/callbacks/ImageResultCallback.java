/*
 * Sends a picked image to uCrop. It chooses an output file in the cache directory and starts
 * UCropActivity for a result, with file URIs for the input and the output.
 */
package callbacks;

import android.content.Intent;
import android.net.Uri;

import app.picker.PickedFile;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;

import gallery.PickCallback;

import java.io.File;

/**
 * Image picked on Edit_profile (code 23): the first picked file goes to the crop screen, which
 * answers with request code 69 and a square copy that Edit_profile then uploads.
 */
public final class ImageResultCallback implements PickCallback {

    public final int code;
    public final Edit_profile activity;

    public ImageResultCallback(int code, Edit_profile activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public void onPicked(PickedFile[] files) {
        // An empty pick does nothing, and when several files are picked, all after the first are
        // ignored.
        if (files.length == 0) {
            return;
        }
        // The millisecond timestamp gives each crop its own name, such as profile_<millis>.jpg, so
        // a new crop never reuses an earlier file name.
        File output = new File(activity.getCacheDir(), "profile_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(activity, com.yalantis.ucrop.UCropActivity.class);
        intent.putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(files[0].file));
        intent.putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(output));
        activity.startActivityForResult(intent, 69);
    }
}
