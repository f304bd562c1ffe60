package p4;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Stand-in for the SweetAlert-style dialog's end-of-dismiss step (obfuscated): it holds the dialog
 * in {@code a} and closes it, cancelling when the close came from the cancel side ({@code Q}).
 */
public final class e_2 implements Runnable {
    public final SweetAlertDialog a;

    public e_2(SweetAlertDialog dialog) {
        this.a = dialog;
    }

    @Override
    public void run() {
        if (a.Q) {
            SweetAlertDialog.a(a);
        } else {
            a.dismiss();
        }
    }
}
