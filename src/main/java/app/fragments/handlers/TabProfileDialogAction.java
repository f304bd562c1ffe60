package app.fragments.handlers;

import com.google.android.gms.internal.measurement.h1_2;
import com.pelsatec.amoozeshmelli.Fragments.Tab_profile;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Closes the dialog, then adds amount to the wallet of the Tab_profile held in reply.o.
 */
public final class TabProfileDialogAction implements SweetAlertDialog.OnSweetClickListener {
    public final int mode;
    public final h1_2 reply;
    public final String amount;

    public TabProfileDialogAction(h1_2 reply, String amount, int mode) {
        this.mode = mode;
        this.reply = reply;
        this.amount = amount;
    }

    @Override
    public final void onClick(SweetAlertDialog messageDialog) {
        switch (this.mode) {
            case 0: {
                h1_2 reply = this.reply;
                // getClass only forces a NullPointerException when reply is null, before the dialog
                // is dismissed.
                reply.getClass();
                messageDialog.dismiss();
                ((Tab_profile) reply.o).increaseWallet(this.amount);
                return;
            }
            // Every mode other than 0 behaves exactly like 0.
            default: {
                h1_2 reply = this.reply;
                reply.getClass();
                messageDialog.dismiss();
                ((Tab_profile) reply.o).increaseWallet(this.amount);
                return;
            }
        }
    }
}
