/*
 * Volley POST sent from the Single screen in one of two forms, picked by which constructor
 * overload is called: posting a comment on the open part, or buying a quiz. Both forms send the
 * same headers: an Accept of application/json, a bearer token read from prefs and a package name.
 * Only the form fields differ. Success goes to a SingleActionListener and failures go to the retry
 * listener that the overload takes.
 */
package app.telvoza.ui;

import com.android.volley.toolbox.StringRequest;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Single;

import java.util.HashMap;
import java.util.Map;

public final class PostRequest extends StringRequest {
    public final Single activity;
    public final String payload;
    // 0: post a comment, 1: buy a quiz
    public final int mode;

    public PostRequest(Single activity, SingleActionListener listener, CommentRetryListener errorListener, String payload) {
        // Method 1 is Volley's POST, so getParams below supplies the body.
        super(1, "https://api.courseapp.example/api/v2/comment", listener, errorListener);
        this.mode = 0;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final Map getHeaders() {
        // Both cases build identical headers, so mode has no effect on them.
        switch (this.mode) {
            case 0:
                HashMap<String, String> params = app.dispatch.HeaderUtils.m("Accept", "application/json");
                StringBuilder builder = new StringBuilder("Bearer ");
                // The token is read from prefs through util.PrefsTokenBuilder, with the builder
                // already holding the Bearer prefix.
                params.put("Authorization", util.PrefsTokenBuilder.d(MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", builder));
                params.put("Package_name", "com.example.courseapp");
                return params;
            default:
                HashMap<String, String> params2 = app.dispatch.HeaderUtils.m("Accept", "application/json");
                StringBuilder builder2 = new StringBuilder("Bearer ");
                params2.put("Authorization", util.PrefsTokenBuilder.d(MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", builder2));
                params2.put("Package_name", "com.example.courseapp");
                return params2;
        }
    }

    @Override
    public final Map getParams() {
        switch (this.mode) {
            case 0:
                HashMap<String, String> params = new HashMap<String, String>();
                // The comment is filed under the part id that Single holds, sent as section_id,
                // with the text carried in payload.
                params.put("section_id", this.activity.partId);
                params.put("text", this.payload);
                return params;
            default:
                HashMap<String, String> params2 = new HashMap<String, String>();
                // In this form payload holds the quiz id.
                params2.put("quiz_id", this.payload);
                // walletUsed and giftUsed are the 0/1 flags SingleCheckListener sets for the
                // wallet and gift wallet boxes.
                params2.put("pay_with_wallet", String.valueOf(this.activity.walletUsed));
                params2.put("pay_with_gift_wallet", String.valueOf(this.activity.giftUsed));
                return params2;
        }
    }

    /**
     * The type of the error listener picks this overload, and with it the buy_quiz URL and mode 1.
     */
    public PostRequest(Single activity, SingleActionListener listener, BuyQuizRetryListener errorListener, String payload) {
        super(1, "https://api.courseapp.example/api/v2/buy_quiz", listener, errorListener);
        this.mode = 1;
        this.activity = activity;
        this.payload = payload;
    }
}
