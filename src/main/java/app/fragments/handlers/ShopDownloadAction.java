/*
 * Button handler of a shop message dialog that passes a product id and path to the Tab_shop
 * fragment held in the hub. The hub is read at click time, not at construction, so slotFour must
 * hold the Tab_shop by then. Any other type there throws ClassCastException after the dialog is
 * already closed.
 */
package app.fragments.handlers;

import com.pelsatec.amoozeshmelli.Fragments.Tab_shop;

import app.support.CallbackHub;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Acts on the Tab_shop held in slotFour: flag 0 downloads, any other flag opens the downloaded
 * file, and both close the dialog first.
 */
public final class ShopDownloadAction implements SweetAlertDialog.OnSweetClickListener {
    public final int mode;
    public final CallbackHub hub;
    /**
     * Passed unchanged, together with path, to whichever Tab_shop method the mode selects.
     */
    public final String productId;
    public final String path;

    public ShopDownloadAction(CallbackHub hub, String productId, String path, int mode) {
        this.mode = mode;
        this.hub = hub;
        this.productId = productId;
        this.path = path;
    }

    @Override
    public final void onClick(SweetAlertDialog messageDialog) {
        switch (this.mode) {
            case 0: {
                CallbackHub hub = this.hub;
                // getClass only forces a NullPointerException when hub is null, before the
                // dialog is dismissed.
                hub.getClass();
                messageDialog.dismiss();
                ((Tab_shop) hub.slotFour).downloadFile(this.productId, this.path);
                return;
            }
            default: {
                // Same null check and dismiss as mode 0. Only the Tab_shop method that is called
                // differs.
                CallbackHub hub = this.hub;
                hub.getClass();
                messageDialog.dismiss();
                ((Tab_shop) hub.slotFour).openDownloadedFile(this.productId, this.path);
            }
        }
    }

}
