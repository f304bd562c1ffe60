/*
 * Loads the shop's product list. The success listener parses a Volley string reply into the
 * fragment's RecyclerView. A network error or a parse failure makes emptyText a visible retry
 * label. Both callbacks write directly to views the fragment holds.
 */
package app.fragments.handlers;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.Tab_shop;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.telvoza.ui.ItemAdapter;
import app.telvoza.ui.TaskDispatcher;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import androidx.recyclerview.widget.DefaultItemAnimator;

public final class TabShopCallbacks implements Response.Listener<String>, Response.ErrorListener {
    public final Tab_shop fragment;

    public TabShopCallbacks(Tab_shop fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.emptyText.setText("تلاش مجدد");
        fragment.emptyText.setVisibility(View.VISIBLE);
        // The retry label is shown before the helper sees the error.
        MainActivity.helper.handleLogoutError(error, fragment.getActivity());
    }

    @Override
    public void onResponse(String response) {
        try {
            // data is read with getString, so it may hold either a JSON array or a string that
            // contains one; both parse into the array. If data is missing, the catch shows the
            // retry label.
            JSONArray array = new JSONArray(new JSONObject(response).getString("data"));
            // An empty list returns before any adapter is set, so an adapter attached earlier
            // stays on the hidden list.
            if (array.length() == 0) {
                fragment.emptyImage.setVisibility(View.VISIBLE);
                fragment.productList.setVisibility(View.GONE);
                fragment.emptyText.setVisibility(View.GONE);
                return;
            }
            fragment.productList.setVisibility(View.VISIBLE);
            fragment.emptyImage.setVisibility(View.GONE);
            fragment.productList.setNestedScrollingEnabled(false);
            fragment.productList.setLayoutManager(new LinearLayoutManager(fragment.productList.getContext()));
            fragment.productList.setItemAnimator(new DefaultItemAnimator());
            fragment.productList.setAdapter(new ItemAdapter(fragment, 10, array));
            fragment.emptyText.setVisibility(View.GONE);
            // The TaskDispatcher is posted on the list's view and runs 1800 ms after the adapter
            // is set.
            fragment.productList.postDelayed(new TaskDispatcher(9, fragment), 1800);
        } catch (JSONException e) {
            fragment.emptyText.setText("تلاش مجدد");
            fragment.emptyText.setVisibility(View.VISIBLE);
        }
    }
}
