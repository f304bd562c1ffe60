/*
 * A button click listener that closes a dialog and then hands the purchase details to i1_2.a. The
 * two wallet values are kept in arrays and read only at click time.
 */
package ui.purchase;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.google.android.gms.internal.measurement.i1_2;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Activity activity;
    public final String itemName;
    public final int itemId;
    public final int[] payWithWallet;
    public final int[] payWithGiftWallet;
    public final String itemType;
    public final Runnable callback;

    public DismissClickListener(AlertDialog dialog, Activity activity, String itemName, int itemId, int[] payWithWallet, int[] payWithGiftWallet, String itemType, Runnable callback) {
        this.dialog = dialog;
        this.activity = activity;
        this.itemName = itemName;
        this.itemId = itemId;
        this.payWithWallet = payWithWallet;
        this.payWithGiftWallet = payWithGiftWallet;
        this.itemType = itemType;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // Element 0 of each array is read at click time, so the call sees any value written into
        // the shared arrays after construction, such as a WalletCheckedListener's use flag. Each
        // array needs at least one element, or this line throws. The argument order matches
        // PurchaseResponseHandler's first constructor.
        i1_2.a(this.itemId, this.payWithWallet[0], this.payWithGiftWallet[0], this.activity, this.callback, this.itemName, this.itemType);
    }
}
