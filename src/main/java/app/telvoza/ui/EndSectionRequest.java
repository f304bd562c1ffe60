/*
 * Volley request that posts the end of a section together with the percentage watched, building
 * its headers and form params on demand. Volley calls getHeaders and getParams when it sends the
 * request, so activity.partId is read at that time, not at construction.
 */
package app.telvoza.ui;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Single;

import java.util.HashMap;
import java.util.Map;

import app.dispatch.HeaderUtils;
import util.PrefsTokenBuilder;
import com.android.volley.toolbox.StringRequest;

// Request POST end_section: gửi section_id và phần trăm đã xem (darsad) của section.
public final class EndSectionRequest extends StringRequest {

    private final Single activity;
    private final float percent;

    /**
     * Method 1 is Volley's POST. The two SingleActionListener objects receive the success reply
     * and the error.
     */
    public EndSectionRequest(Single activity, SingleActionListener success, SingleActionListener error, float percent) {
        super(1, "https://api.studyapp.example/api/v2/end_section", success, error);
        this.activity = activity;
        this.percent = percent;
    }

    @Override public Map getHeaders() {
        HashMap headers = HeaderUtils.mapOf("Accept", "application/json");
        // The bearer value is read from the static MainActivity.prefs, not from the Single
        // activity.
        headers.put("Authorization", PrefsTokenBuilder.appendPreference(MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", new StringBuilder("Bearer ")));
        headers.put("Package_name", "com.example.studyapp");
        return headers;
    }

    @Override public Map getParams() {
        HashMap params = new HashMap();
        params.put("section_id", activity.partId);
        // The float is sent as Java text, so 87.5f becomes "87.5" and 100f becomes "100.0".
        params.put("darsad", "" + percent);
        return params;
    }
}
