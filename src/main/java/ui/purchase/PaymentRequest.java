/*
 * A Volley POST request that sends one caller-chosen form field plus the two wallet-use flags,
 * with a JSON Accept header and an Authorization header. Its responses and errors go to
 * PurchaseResponseHandler instances.
 */
package ui.purchase;

import app.dispatch.HeaderUtils;

import com.android.volley.toolbox.StringRequest;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import java.util.HashMap;
import java.util.Map;

import util.PrefsTokenBuilder;

public final class PaymentRequest extends StringRequest {
    public final String key;
    public final String value;
    public final int payWithWallet;
    public final int payWithGiftWallet;

    public PaymentRequest(String url, PurchaseResponseHandler listener, PurchaseResponseHandler errorListener,
                          String key, String value, int payWithWallet, int payWithGiftWallet) {
        // Method code 1 is Volley's POST, so getParams is sent as a form body.
        super(1, url, listener, errorListener);
        this.key = key;
        this.value = value;
        this.payWithWallet = payWithWallet;
        this.payWithGiftWallet = payWithGiftWallet;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = HeaderUtils.headerMap("Accept", "application/json");
        // The Authorization value comes from PrefsTokenBuilder.buildToken, given the shared
        // MainActivity.prefs, a fixed string, a "-" separator and a builder that already holds the
        // "Bearer " prefix. The header map is rebuilt on each call.
        String token = PrefsTokenBuilder.buildToken(MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", new StringBuilder("Bearer "));
        headers.put("Authorization", token);
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // If key is "pay_with_wallet" or "pay_with_gift_wallet", the put below overwrites it. The
        // flags are sent as decimal text, so 1 becomes "1".
        params.put(key, value);
        params.put("pay_with_wallet", String.valueOf(payWithWallet));
        params.put("pay_with_gift_wallet", String.valueOf(payWithGiftWallet));
        return params;
    }
}
