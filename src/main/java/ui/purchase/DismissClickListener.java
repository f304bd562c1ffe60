package ui.purchase;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.google.android.gms.internal.measurement.i1_2;

/**
 * Closes the dialog, then starts the purchase with the wallet values current at click time.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Activity activity;
    public final String clickId;
    public final int itemId;
    public final int[] finalAppliedWallet;
    public final int[] finalUsedGiftWallet;
    public final String itemType;
    public final Runnable callback;

    public DismissClickListener(AlertDialog alertDialog, Activity activity, String clickId, int itemId, int[] finalAppliedWallet, int[] finalUsedGiftWallet, String itemType, Runnable callback) {
        this.dialog = alertDialog;
        this.activity = activity;
        this.clickId = clickId;
        this.itemId = itemId;
        this.finalAppliedWallet = finalAppliedWallet;
        this.finalUsedGiftWallet = finalUsedGiftWallet;
        this.itemType = itemType;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // The arrays are read at click time, not at construction. Values written into them after
        // the listener was built are therefore used.
        int[] appliedWallet = this.finalAppliedWallet;
        i1_2.a(this.itemId, appliedWallet[0], this.finalUsedGiftWallet[0], this.activity, this.callback, this.clickId, this.itemType);
    }
}
