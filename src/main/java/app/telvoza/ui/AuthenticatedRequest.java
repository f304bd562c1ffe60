/*
 * Builds a Volley string request whose headers are assembled only when Volley asks for them, not
 * when the request is built. The constructor hands method, URL and both listeners to StringRequest
 * and keeps mode. getHeaders() switches on mode to pick one header set. Every set starts from a
 * JSON Accept entry and carries a bearer Authorization value drawn from the static
 * MainActivity.prefs. A token saved after the request is created, but before Volley sends it, is
 * still the one used.
 */
package app.telvoza.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

import util.PrefsTokenBuilder;

import app.dispatch.HeaderUtils;

/**
 * Every request gets a JSON Accept header and an Authorization header. mode decides which extra
 * headers go with them.
 */
public final class AuthenticatedRequest extends StringRequest {

    /**
     * Selects the header set. Values 6, 8 and 23 to 26 send only Accept and Authorization. Value
     * 21 sends Package_name plus one more header read from preferences. Every other value,
     * including negatives and anything above 28, also sends Package_name. The field is final, so
     * one request keeps the same header set for its whole life.
     */
    public final int mode;

    public AuthenticatedRequest(int method, String url, Response.Listener<String> listener,
                                Response.ErrorListener errorListener, int mode) {
        // The method goes to StringRequest as given. Only mode is stored, and only getHeaders() reads it.
        super(method, url, listener, errorListener);
        this.mode = mode;
    }

    /**
     * Volley's network layer calls this each time it performs the request, so a retry repeats the
     * preference lookup and builds its headers again.
     */
    @Override
    public final Map getHeaders() {
        HashMap<String, String> h;
        String token;
        StringBuilder sb;

        // No branch falls through, because each one ends in return h. Exactly one header set is
        // built per call.
        switch (mode) {
            case 0:
                // h is declared as a HashMap, so the puts that follow can add to whatever
                // HeaderUtils.newHeaderMap returns for the Accept pair.
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                // A new builder seeded with "Bearer " is made in every branch on every call, so
                // nothing from an earlier call is carried into this one.
                sb = new StringBuilder("Bearer ");
                // The Authorization value is what PrefsTokenBuilder.d returns for this key, given "-" and a
                // builder already holding "Bearer ". It is looked up again on every call to getHeaders().
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                // Package_name is the same fixed literal in every branch that sets it, unlike
                // Authorization, which depends on stored preferences.
                h.put("Package_name", "com.example.app");
                return h;
            // Modes 1 to 5 build exactly the same three headers as mode 0.
            case 1:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
            case 2:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
            case 3:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
            case 4:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
            case 5:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
            // Mode 6 stops after Authorization, so no Package_name header is sent.
            case 6:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                return h;
            // Mode 7 goes back to the three-header set of mode 0.
            case 7:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
            // Like mode 6, mode 8 sends only Accept and Authorization.
            case 8:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                return h;
            // Modes 9 to 20 each build the same three headers as mode 0. Each branch has its own
            // copy of these lines, so an edit to one mode does not reach the others.
            case 9:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
            case 10:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
            case 11:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
            case 12:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
            case 13:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
            case 14:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
            case 15:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
            case 16:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
            case 17:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
            case 18:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
            case 19:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
            case 20:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
            // Mode 21 is the only branch that sends a header beyond Package_name.
            case 21:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                // token is overwritten here only after its Authorization value is already in the
                // map, so that header keeps the bearer value. getString is called directly on
                // MainActivity.prefs, so this mode throws a NullPointerException if that static
                // field is still null. A missing key yields the default "-".
                token = com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs.getString("hhfy328wgfhg94ywfxcywy3twff83gdgwuifg", "-");
                // Values of five characters or fewer are replaced by "-". For example, a stored
                // "abcde" (length 5) sends "-", while "abcdef" (length 6) is sent as is. A missing
                // key gives "-" (length 1), which also ends up as "-".
                if (token.length() > 5) {
                    h.put("Firebase", token);
                } else {
                    // The else branch still puts the header, so every mode 21 request carries it,
                    // holding "-" when no usable value is stored.
                    token = "-";
                    h.put("Firebase", token);
                }
                return h;
            // Mode 22 matches mode 0.
            case 22:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
            // Modes 23 to 26 send only Accept and Authorization, as modes 6 and 8 do.
            case 23:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                return h;
            case 24:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                return h;
            case 25:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                return h;
            case 26:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                return h;
            // Modes 27 and 28 add Package_name again.
            case 27:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
            case 28:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
            // Any mode without its own case lands here and gets the same three headers as mode 0.
            // An unexpected value therefore still yields a request with Authorization set.
            default:
                h = HeaderUtils.newHeaderMap("Accept", "application/json");
                sb = new StringBuilder("Bearer ");
                token = PrefsTokenBuilder.d(com.pelsatec.amoozeshmelli.Activity.MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                h.put("Authorization", token);
                h.put("Package_name", "com.example.app");
                return h;
        }
    }
}
