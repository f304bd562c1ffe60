package app.fragments.handlers;

import android.util.Log;
import android.view.View;

import app.telvoza.ui.ItemAdapter;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.konkur_notes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class KonkurYearsCallback
        implements Response.Listener<String>,
                   Response.ErrorListener {

	public final konkur_notes fragment;

	public KonkurYearsCallback(konkur_notes fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		konkur_notes fragment = this.fragment;
		Log.e("konkur_years", error.toString());
		MainActivity.helper.handleLogoutError(error, fragment.getActivity());
	}

	@Override
	public void onResponse(String response) {
		konkur_notes fragment = this.fragment;
		Log.e("konkur_years", response);
		try {
			JSONArray dataArray = new JSONObject(response).getJSONArray("data");
			// The adapter is replaced before the length check, so an empty "data" array still
			// clears the old list. A parse error keeps the previous list and emptyView as they
			// were.
			fragment.recyclerView.setAdapter(new ItemAdapter(fragment, 11, dataArray));
			if (dataArray.length() > 0) {
				fragment.titleView.setVisibility(View.GONE);
			} else {
				fragment.titleView.setVisibility(View.VISIBLE);
			}
		} catch (JSONException e) {
			Log.e("konkur_years", "parse: " + e.getMessage());
		}
	}
}
