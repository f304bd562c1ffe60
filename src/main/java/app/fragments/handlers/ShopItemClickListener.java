/*
 * Turns a tap on a list item into an action on the Tab_shop that hosts the adapter, reading fields
 * from the item's JSON. Modes 2, 3 and any other value all run the same showPurchaseDialog call.
 * Every JSON lookup happens before the action is invoked, so a missing key throws JSONException
 * and the click does nothing beyond mode 0's stack trace.
 */
package app.fragments.handlers;

import android.view.View;

import app.telvoza.ui.ItemAdapter;
import com.pelsatec.amoozeshmelli.Fragments.Tab_shop;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click listener for shop list items.
 *
 * <p>Modes 0 and 1 call checkPayment with the item's id and title (mode 0 prints parse errors).
 * Any other mode opens the purchase dialog with the item's title, price, gift price and id.
 */
public final class ShopItemClickListener implements View.OnClickListener {

    /** Selects which action a click performs. */
    public final int mode;

    /**
     * adapter.host is cast to Tab_shop on every click, and a host of another type throws
     * ClassCastException.
     */
    public final ItemAdapter adapter;
    /**
     * Kept by reference and read at click time, so it reflects any change made to the object after
     * the listener was built.
     */
    public final JSONObject item;

    public ShopItemClickListener(ItemAdapter adapter, JSONObject item, int mode) {
        this.adapter = adapter;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                try {
                    ((Tab_shop) adapter.host).checkPayment(item.getString("id"), item.getString("title"));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    ((Tab_shop) adapter.host).checkPayment(item.getString("id"), item.getString("title"));
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            case 2:
                try {
                    // showPurchaseDialog is static and takes the host as its first argument; price
                    // and gift_price are passed as strings.
                    Tab_shop.showPurchaseDialog(
                            (Tab_shop) adapter.host,
                            item.getString("title"),
                            item.getString("price"),
                            item.getString("gift_price"),
                            item.getString("id"));
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            case 3:
                try {
                    Tab_shop.showPurchaseDialog(
                            (Tab_shop) adapter.host,
                            item.getString("title"),
                            item.getString("price"),
                            item.getString("gift_price"),
                            item.getString("id"));
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            default:
                try {
                    Tab_shop.showPurchaseDialog(
                            (Tab_shop) adapter.host,
                            item.getString("title"),
                            item.getString("price"),
                            item.getString("gift_price"),
                            item.getString("id"));
                    return;
                } catch (JSONException ignored) {
                    return;
                }
        }
    }
}
