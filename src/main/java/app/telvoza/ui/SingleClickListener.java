/*
 * Click listener for the Single player screen, with three actions chosen by the mode given at
 * construction. One action toggles orientation, one shows the media controller, and one reports
 * the chosen answer in a SweetAlert dialog. Each dialog button hands this listener to a
 * TypedDelegate under its own code.
 */
package app.telvoza.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Toast;

import com.pelsatec.amoozeshmelli.Activity.Single;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.notification.TypedDelegate;

// mode 0: đổi hướng màn hình dọc/ngang; mode 1: hiện mediaController;
// mode khác: báo kết quả theo selectedOption (0 = sai, 1 = đúng, 2 = chưa chọn gì).
public final class SingleClickListener implements View.OnClickListener {

    public final Single activity;
    private final int mode;

    public SingleClickListener(Single activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        switch (mode) {
            case 0:
                // Requesting the fixed orientation opposite to the current one flips it on each
                // tap. Any other orientation value changes nothing.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // A fixed orientation is requested, so after this tap the screen no longer
                    // follows the device sensor.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    return;
                } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    return;
                }
                return;
            case 1:
                // The controller is made visible before show(), so it appears even if the view was
                // set hidden earlier.
                activity.mediaController.setVisibility(View.VISIBLE);
                activity.mediaController.show();
                return;
            default:
                // Only 0, 1 and 2 are handled, and any other selectedOption does nothing. Dialog
                // type 1 is SweetAlert's error style and type 2 is its success style.
                if (activity.selectedOption == 0) {
                    SweetAlertDialog messageDialog = new SweetAlertDialog(activity, 1);
                    messageDialog.setTitleText("پاسخ اشتباه");
                    messageDialog.setContentText("پاسخ شما اشتباه بود آیا مایلید قسمت بعد را مشاهده کنید و یا همین قسمت را مجدد ببینید؟");
                    messageDialog.setConfirmText("قسمت بعد");
                    messageDialog.setCancelText("مشاهده مجدد");
                    // The wrong-answer confirm uses code 27, not the 24 used for a correct answer,
                    // and its cancel uses 23, the same code as the video completion dialog.
                    messageDialog.setConfirmClickListener(new TypedDelegate(27, this));
                    messageDialog.setCancelClickListener(new TypedDelegate(23, this));
                    messageDialog.show();
                } else if (activity.selectedOption == 2) {
                    // Value 2 opens no dialog and shows only a toast, so the user can pick an
                    // option and tap again.
                    Toast.makeText(activity.getApplicationContext(), "لطفا یک گزینه را انتخاب نمایید", Toast.LENGTH_LONG).show();
                } else if (activity.selectedOption == 1) {
                    SweetAlertDialog messageDialog2 = new SweetAlertDialog(activity, 2);
                    messageDialog2.setTitleText("پاسخ صحیح");
                    messageDialog2.setContentText("پاسخ شما صحیح بود آیا مایلید قسمت بعد را مشاهده کنید و یا همین قسمت را مجدد ببینید؟");
                    messageDialog2.setConfirmText("قسمت بعد");
                    messageDialog2.setCancelText("مشاهده مجدد");
                    messageDialog2.setConfirmClickListener(new TypedDelegate(24, this));
                    // The correct-answer cancel uses code 26 rather than the 23 used for a wrong
                    // answer.
                    messageDialog2.setCancelClickListener(new TypedDelegate(26, this));
                    messageDialog2.show();
                }
                return;
        }
    }
}
