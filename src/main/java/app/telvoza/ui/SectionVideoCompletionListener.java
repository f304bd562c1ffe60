package app.telvoza.ui;

import android.media.MediaPlayer;

import com.pelsatec.amoozeshmelli.Activity.Single;

import org.json.JSONException;
import org.json.JSONObject;

import app.notification.TypedDelegate;
import cn.pedant.SweetAlert.SweetAlertDialog;

// Khi video của section chạy xong: nếu section chưa kết thúc (has_ended == false) thì hỏi
// xem tiếp hay xem lại, ngược lại gọi submitResult().
public final class SectionVideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final Single activity;
    private final JSONObject sectionJson;

    public SectionVideoCompletionListener(Single activity, JSONObject sectionJson) {
        this.activity = activity;
        this.sectionJson = sectionJson;
    }

    /**
     * has_ended comes from the JSON given at construction. If the key is missing or not a boolean,
     * JSONException is only logged, and then neither the dialog opens nor submitResult()
     * runs.
     */
    @Override public void onCompletion(MediaPlayer mp) {
        try {
            if (!sectionJson.getBoolean("has_ended")) {
                SweetAlertDialog dialog = new SweetAlertDialog(activity, 2);
                dialog.setTitleText("پایان این بخش");
                dialog.setContentText("آیا میخواهید قسمت بعد را مشاهده کنید؟");
                dialog.setConfirmText("قسمت بعد");
                dialog.setCancelText("مشاهده مجدد");
                dialog.setConfirmClickListener(new TypedDelegate(24, this));
                dialog.setCancelClickListener(new TypedDelegate(23, this));
                dialog.show();
            } else {
                activity.submitResult();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
