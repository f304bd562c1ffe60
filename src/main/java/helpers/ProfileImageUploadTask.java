/*
 * Uploads a profile picture file for Edit_profile as a multipart request with the saved bearer
 * token. This object is the request listener. Both outcomes close the progress dialog that execute
 * opened. Only a success saves the returned picture name, marks the profile changed and refreshes
 * the views.
 */
package helpers;

import com.androidnetworking.model.MultipartFileBody;
import com.androidnetworking.AndroidNetworking;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.interfaces.JSONObjectRequestListener;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;

import org.json.JSONObject;

/**
 * Uploads the cropped profile picture of Edit_profile (multipart field "image"). On code 200 the
 * new picture name ("profile_pic") is stored and the profile views are refreshed.
 */
public final class ProfileImageUploadTask implements JSONObjectRequestListener {

    public final Edit_profile activity;
    public final File file;

    public ProfileImageUploadTask(Edit_profile activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    public void execute() {
        // The dialog opened here is closed in both onResponse and onError.
        activity.helper.showDialog();
        ANRequest.MultiPartBuilder builder = AndroidNetworking.upload("https://api.studyapp.example/api/v2/profile/picture");
        List<MultipartFileBody> parts = new ArrayList<>();
        parts.add(new MultipartFileBody(file));
        // The file goes into the builder's multipartFiles map directly, as a one-element list
        // under "image".
        builder.multipartFiles.put("image", parts);
        builder.addHeaders("Accept", "application/json");
        // If no token is saved, the header is sent as "Bearer -".
        builder.addHeaders("Authorization", "Bearer " + activity.sharedPreferences.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
        builder.addHeaders("Package_name", "com.example.studyapp");
        ANRequest request = builder.build();
        // The call is asynchronous; the result arrives later in onResponse or onError.
        request.getAsJSONObject(this);
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.helper.dismissDialog();
        Log.e("profile_picture", response + "-");
        // A missing responseCode reads as 0, so it counts as a failure and shows the error toast.
        if (response.optInt("responseCode") != 200) {
            Toast.makeText(activity.getApplicationContext(), "خطا در ثبت تصویر", Toast.LENGTH_LONG).show();
            return;
        }
        SharedPreferences.Editor editor = activity.sharedPreferences.edit();
        // If the response has no profile_pic, "-" is stored.
        editor.putString("bbcjsbuyte73tfrprofilendpicbdhwuyt3y3", response.optString("profile_pic", "-"));
        editor.commit();
        // The main screen shows the old picture; saving the profile now restarts it.
        activity.isChanged = true;
        activity.refreshProfileViews();
        Toast.makeText(activity.getApplicationContext(), "تصویر پروفایل ثبت شد", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(ANError error) {
        activity.helper.dismissDialog();
        Log.e("profile_picture_er", error + "-");
        Toast.makeText(activity.getApplicationContext(), "خطا در ثبت تصویر", Toast.LENGTH_LONG).show();
    }
}
