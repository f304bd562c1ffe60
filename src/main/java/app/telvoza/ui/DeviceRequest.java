/*
 * Builds a Volley POST string request (method 1) that either revokes a device or buys a product.
 * Each constructor fixes the endpoint, the mode and the id. getHeaders and getParams then switch
 * on mode, so they must stay in step with the constructors.
 */
package app.telvoza.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import java.util.HashMap;
import java.util.Map;

import app.dispatch.CallbackTask;
import app.dispatch.HeaderUtils;
import app.fragments.handlers.ShopActionCallback;
import util.PrefsTokenBuilder;

public final class DeviceRequest extends StringRequest {

    /**
     * Sent unchanged as the request's only form parameter.
     */
    public final String targetId;
    /** 0 revokes a device, 1 buys a product. */
    public final int mode;

    public DeviceRequest(Response.Listener<String> listener, CallbackTask errorListener, String id) {
        super(1, "https://api.learning-service.example/api/v3/user/revoke-device", listener, errorListener);
        this.mode = 0;
        this.targetId = id;
    }

    @Override
    public final Map getHeaders() {
        // Both branches send a JSON Accept header, a package name and an Authorization value. That
        // value is returned by PrefsTokenBuilder.appendPreference, which is given
        // MainActivity.prefs, a fixed key, "-" and a builder already holding "Bearer ".
        switch (this.mode) {
            case 0:
                HashMap headers = HeaderUtils.mapOf("Accept", "application/json");
                StringBuilder builder = new StringBuilder("Bearer ");
                headers.put("Authorization", PrefsTokenBuilder.appendPreference(MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", builder));
                headers.put("Package_name", "com.example.learningapp");
                return headers;
            default:
                HashMap buyHeaders = HeaderUtils.mapOf("Accept", "application/json");
                StringBuilder sb = new StringBuilder("Bearer ");
                buyHeaders.put("Authorization", PrefsTokenBuilder.appendPreference(MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb));
                buyHeaders.put("Package_name", "com.example.learningapp");
                return buyHeaders;
        }
    }

    @Override
    public final Map getParams() {
        // Mode 0 posts the id under "id"; any other mode posts it under "product_id".
        switch (this.mode) {
            case 0:
                HashMap params = new HashMap();
                params.put("id", this.targetId);
                return params;
            default:
                HashMap buyParams = new HashMap();
                buyParams.put("product_id", this.targetId);
                return buyParams;
        }
    }

    /**
     * Each ShopActionCallback is handed to Volley as the listener or the error listener, so that
     * type must fit both roles.
     */
    public DeviceRequest(ShopActionCallback listener, ShopActionCallback errorListener, String productId) {
        super(1, "https://api.learning-service.example/api/v2/buy_product", listener, errorListener);
        this.mode = 1;
        this.targetId = productId;
    }
}
