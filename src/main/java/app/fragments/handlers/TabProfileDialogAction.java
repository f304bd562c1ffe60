package app.fragments.handlers;

import com.google.android.gms.internal.measurement.h1_2;
import com.pelsatec.amoozeshmelli.Fragments.Tab_profile;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Closes the dialog, then adds amount to the wallet of the Tab_profile held in gift.o.
 */
public final class TabProfileDialogAction implements SweetAlertDialog.OnSweetClickListener {
    public final int mode;
    public final h1_2 gift;
    public final String amount;

    public TabProfileDialogAction(h1_2 source, String amount, int mode) {
        this.mode = mode;
        this.gift = source;
        this.amount = amount;
    }

    @Override
    public final void onClick(SweetAlertDialog messageDialog) {
        switch (this.mode) {
            case 0: {
                h1_2 gift = this.gift;
                // getClass only forces a NullPointerException when gift is null, before the dialog
                // is dismissed.
                gift.getClass();
                messageDialog.dismiss();
                ((Tab_profile) gift.o).increaseWallet(this.amount);
                return;
            }
            // Every mode other than 0 behaves exactly like 0.
            default: {
                h1_2 gift = this.gift;
                gift.getClass();
                messageDialog.dismiss();
                ((Tab_profile) gift.o).increaseWallet(this.amount);
                return;
            }
        }
    }
}
