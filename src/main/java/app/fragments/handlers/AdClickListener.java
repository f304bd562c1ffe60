/*
 * Handles the two ad-screen buttons, chosen by mode. Mode 0 shows the fragment's wait dialog and
 * posts a request for a random ad, whose success and error go to AdResponseHandler modes 3 and 4.
 * Any other mode asks for confirmation first; confirming hands the dialog to AdResponseHandler
 * mode 5, which tears the ad screen down without any credit request.
 */
package app.fragments.handlers;

import android.view.View;

import com.pelsatec.amoozeshmelli.Fragments.Tab_ads;

import com.android.volley.toolbox.StringRequest;
import app.telvoza.ui.SimpleDialogAction;
import app.telvoza.ui.AuthenticatedRequest;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.toolbox.Volley;
import com.android.volley.DefaultRetryPolicy;

public final class AdClickListener implements View.OnClickListener {
    public final Tab_ads fragment;
    public final int mode;

    public AdClickListener(
            Tab_ads fragment,
            int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {

                try {
                    // Any exception from showing the wait dialog is swallowed, so the ad request
                    // is still sent.
                    fragment.waitDialog.show();
                } catch (final Exception e) {
                }

                StringRequest request = new AuthenticatedRequest(1,
                        "https://api.learning.example/api/v2/get_random_advertise",
                        new AdResponseHandler(fragment, 3),
                        new AdResponseHandler(fragment, 4),
                        16);

                request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
                // Each click builds a new request queue from the fragment's activity, so the
                // fragment must still be attached when the button is pressed.
                Volley.newRequestQueue(fragment.getActivity()).add(request);
                return;
            }
            default: {
                // Asks before leaving the ad, since skipping it forfeits the gift credit
                final SweetAlertDialog dialog = new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText("خروج از تبلیغات؟");
                dialog.setContentText("با انصراف از نمایش تبلیغ اعتبار هدیه به حساب شما تخصیص داده نمی شود؟");
                dialog.setConfirmText("خروج");

                dialog.setCancelText("ادامه تبلیغ");
                dialog.setConfirmClickListener(new AdResponseHandler(fragment, 5));
                dialog.setCancelClickListener(new SimpleDialogAction(3));
                dialog.show();
                return;
            }
        }
    }
}
