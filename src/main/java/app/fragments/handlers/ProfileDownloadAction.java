package app.fragments.handlers;

import com.pelsatec.amoozeshmelli.Fragments.Tab_shop;

import app.support.CallbackHub;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Acts on the Tab_shop held in slotFour: flag 0 downloads, any other flag opens the downloaded
 * file, and both close the dialog first.
 */
public final class ProfileDownloadAction implements SweetAlertDialog.OnSweetClickListener {
    public final int type_flag;
    public final CallbackHub profile;
    public final String productId;
    public final String path;

    public ProfileDownloadAction(CallbackHub callbackHub, String productId, String path, int i) {
        this.type_flag = i;
        this.profile = callbackHub;
        this.productId = productId;
        this.path = path;
    }

    @Override
    public final void onClick(SweetAlertDialog messageDialog) {
        switch (this.type_flag) {
            case 0: {
                CallbackHub profile = this.profile;
                // getClass only forces a NullPointerException when profile is null, before the
                // dialog is dismissed.
                profile.getClass();
                messageDialog.dismiss();
                ((Tab_shop) profile.slotFour).downloadFile(this.productId, this.path);
                return;
            }
            default: {
                CallbackHub profile = this.profile;
                profile.getClass();
                messageDialog.dismiss();
                ((Tab_shop) profile.slotFour).openDownloadedFile(this.productId, this.path);
            }
        }
    }

}
