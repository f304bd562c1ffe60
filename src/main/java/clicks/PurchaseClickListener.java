/*
 * Click handler that closes a purchase dialog and then hands the item's id and title to the screen
 * that built the dialog. code picks both the screen's type and the method called on it.
 */
package clicks;

import android.app.AlertDialog;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Single;
import com.pelsatec.amoozeshmelli.Fragments.Tab_shop;

/**
 * Pay button of a purchase dialog: closes the dialog and sends the purchase. The wallet choices
 * were stored on the screen by the dialog's checkboxes.
 *
 *   1 = the quiz of a part on Single (id = the quiz id)
 *   2 = a product on Tab_shop (id = the product id)
 */
public final class PurchaseClickListener implements View.OnClickListener {

    /**
     * Must be a Single when code is 1 and a Tab_shop for any other code; any other pairing throws
     * ClassCastException in onClick.
     */
    public final Object screen;
    public final String id;
    public final String title;
    public final AlertDialog dialog;
    public final int code;

    public PurchaseClickListener(Object screen, String id, String title, AlertDialog dialog, int code) {
        this.screen = screen;
        this.id = id;
        this.title = title;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before the request starts, whichever branch runs.
        dialog.dismiss();
        // Every code except 1, not only 2, takes the Tab_shop path.
        switch (code) {
            case 1:
                ((Single) screen).postAnswer(id, title);
                return;
            default:
                ((Tab_shop) screen).requestPayment(id, title);
                return;
        }
    }
}
