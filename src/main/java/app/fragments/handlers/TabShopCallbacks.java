package app.fragments.handlers;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.Tab_shop;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.telvoza.ui.ItemAdapter;
import app.telvoza.ui.TaskDispatcher;
import app.auth.DynamicHelper;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Loads the product list: a non-empty array fills the list, an empty one shows the empty image,
 * and request or parse errors show the retry text.
 */
public final class TabShopCallbacks implements Response.Listener<String>, Response.ErrorListener {
    public final Tab_shop fragment;

    public TabShopCallbacks(Tab_shop tab_shop) {
        this.fragment = tab_shop;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        Tab_shop tab_shop = this.fragment;
        tab_shop.emptyText.setText("تلاش مجدد");
        tab_shop.emptyText.setVisibility(View.VISIBLE);
        DynamicHelper dynamicHelper = MainActivity.helper;
        // Logout handling runs after the retry text is already visible.
        dynamicHelper.handleLogoutError(requestError, tab_shop.getActivity());
    }

    @Override
    public void onResponse(String response) {
        Tab_shop tab_shop = this.fragment;
        tab_shop.getClass();
        try {
            // data is read as text and parsed again as an array; a missing key or non-array text
            // ends in the catch below.
            JSONArray array = new JSONArray(new JSONObject(response).getString("data"));
            if (array.length() == 0) {
                tab_shop.emptyImage.setVisibility(View.VISIBLE);
                tab_shop.productList.setVisibility(View.GONE);
                tab_shop.emptyText.setVisibility(View.GONE);
                return;
            }
            tab_shop.productList.setVisibility(View.VISIBLE);
            tab_shop.emptyImage.setVisibility(View.GONE);
            RecyclerView recyclerView = tab_shop.productList;
            recyclerView.setNestedScrollingEnabled(false);
            tab_shop.productList.setLayoutManager(new LinearLayoutManager(tab_shop.productList.getContext()));
            tab_shop.productList.setItemAnimator(new DefaultItemAnimator());
            tab_shop.productList.setAdapter(new ItemAdapter(tab_shop, 10, array));
            tab_shop.emptyText.setVisibility(View.GONE);
            // The delayed task runs 1800 ms later on the list view, only after the adapter is set.
            tab_shop.productList.postDelayed(new TaskDispatcher(9, tab_shop), 1800);
        } catch (JSONException e) {
            tab_shop.emptyText.setText("تلاش مجدد");
            tab_shop.emptyText.setVisibility(View.VISIBLE);
        }
    }
}
