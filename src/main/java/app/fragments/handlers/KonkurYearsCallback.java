package app.fragments.handlers;

import android.util.Log;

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
	public void onResponse(String str) {
		konkur_notes fragment = this.fragment;
		Log.e("konkur_years", str);
		try {
			JSONArray dataArray = new JSONObject(str).getJSONArray("data");
			// The adapter is replaced before the length check, so an empty "data" array still
			// clears the old list. A parse error keeps the previous list and emptyView as they
			// were. 8 is GONE, 0 is VISIBLE.
			fragment.recyclerView.setAdapter(new ItemAdapter(fragment, 11, dataArray));
			if (dataArray.length() > 0) {
				fragment.titleView.setVisibility(8);
			} else {
				fragment.titleView.setVisibility(0);
			}
		} catch (JSONException e) {
			Log.e("konkur_years", "parse: " + e.getMessage());
		}
	}
}
