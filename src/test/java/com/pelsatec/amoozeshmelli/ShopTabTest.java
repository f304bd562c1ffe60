/*
 * Drives the home screen's shop tab end to end. The shop helper signs in and, when asked, fills
 * the wallet through a paid top-up. It then opens home, switches to the shop tab and waits for the
 * three seeded products. One test buys the middle product from the wallet, then downloads and
 * opens it; the other, with an empty wallet, is sent to the payment page and confirms nothing was
 * bought. The server, the stored preferences and MainActivity.instance, which records started
 * intents, are shared across these steps.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ShopTabTest extends ServerTest {
    /** The shop tab of a user whose wallet a paid top-up filled; answers the product list. */
    private static RecyclerView shop(String phone, int wallet) throws Exception {
        String token = signIn(phone);
        // With wallet 0 no top-up is made, so the later check expects the stored value "0".
        if (wallet > 0) {
            // The top-up call returns a payment URL; marking it paid on the server credits the
            // wallet before home reads the balance.
            server.markPaid(new JSONObject(call("POST", "/api/v2/increase_wallet", "amount=" + wallet, token)).getString("url"));
        }
        MainActivity main = openHome();
        // Home must have stored the balance by now, as the decimal string of the top-up amount.
        assertEquals(String.valueOf(wallet), prefs().getString("nvbe73524wdyc8rgto95ht9h6it", ""));
        main.findViewById(R.id.navigation_shop).performClick();
        // The list view exists only after the tab switch, hence the null check before the cast;
        // three rows match the seeded products.
        await(() -> main.findViewById(R.id.product_list) != null
                && ((RecyclerView) main.findViewById(R.id.product_list)).getChildCount() == 3);
        return main.findViewById(R.id.product_list);
    }

    /** Bought with the wallet, the product shows as owned; a tap downloads it under a progress dialog and opens it. */
    @Test
    public void buysWithTheWalletThenDownloadsTheOwnedProduct() throws Exception {
        RecyclerView list = shop("09121160001", 20000);
        assertTrue(texts(list.getChildAt(0)).contains("رایگان"));
        assertTrue(texts(list.getChildAt(1)).contains("۱۵,۰۰۰"));
        assertTrue(texts(list.getChildAt(2)).contains("۲۵,۰۰۰"));

        list.getChildAt(1).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(dialogText().contains("کیف پول : ۲۰,۰۰۰"));
        // Ticking the wallet box pays from the balance: 20,000 covers the 15,000 price.
        buy.findViewById(R.id.creditCheck).performClick();
        buy.findViewById(R.id.btnPay1).performClick();
        await(() -> dialogText().contains("محصول با موفقیت خریداری شد"));
        clickDialog("بستن");
        // Once owned, the row no longer shows its price.
        await(() -> !texts(list.getChildAt(1)).contains("۱۵,۰۰۰"));

        list.getChildAt(1).performClick();
        await(() -> dialogText().contains("دانلود تکمیل شد."));
        // The progress dialog must have been shown and already dismissed when the download
        // finished.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> !d.isShowing()
                && texts(d.getWindow().getDecorView()).contains("در حال دانلود")));
        // The file is saved under the product's name in the app's files directory; more than 100
        // bytes rules out an empty download.
        assertTrue(new File(list.getContext().getFilesDir(), "بسته تست فیزیک.pdf").length() > 100);
        clickDialog("باز کردن فایل");
        Intent open = shadowOf(MainActivity.instance).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The file is handed to the viewer through a content URI, not a file URI.
        assertTrue(open.getData().toString().startsWith("content://"));
    }

    /** Without enough balance the purchase opens the gateway's page; the payment stays unpaid and nothing is bought. */
    @Test
    public void lowBalanceOpensTheUnpaidPaymentLink() throws Exception {
        RecyclerView list = shop("09121160002", 0);
        list.getChildAt(2).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        // With a zero balance the wallet option is disabled, so payment can only go through the
        // gateway.
        assertFalse(buy.findViewById(R.id.creditCheck).isEnabled());
        buy.findViewById(R.id.btnPay1).performClick();
        await(() -> shadowOf(MainActivity.instance).peekNextStartedActivity() != null);
        Intent pay = shadowOf(MainActivity.instance).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        // The payment page's path is fetched without a token; it holds the full 25,000 price,
        // still unpaid.
        JSONObject payment = new JSONObject(call("GET", pay.getData().getPath(), null, null));
        assertEquals(25000, payment.getInt("amount"));
        assertEquals("unpaid", payment.getString("status"));
        // The stored token lists the user's products, and none reports has_paid true.
        assertFalse(call("GET", "/api/v2/u_products", null, prefs().getString("bcvxcsdf374yrhdczsq327t9087gav", ""))
                .contains("\"has_paid\":true"));
    }
}
