/*
 * Builds the two Volley POST requests used during sign-in, and the constructor decides which one.
 * The four-argument constructor targets the profile endpoint and sets mode 0. The constructor with
 * the extra byte targets the login endpoint and sets mode 1. Only mode 0 supplies custom headers
 * and only mode 1 supplies form parameters; every other case falls back to StringRequest's
 * defaults. Values come from the Login activity's sharedPreferences when Volley calls getHeaders
 * or getParams, not when the request is built.
 */
package app.telvoza.ui;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;
import com.pelsatec.amoozeshmelli.Activity.Login;

import app.dispatch.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

import util.PrefsTokenBuilder;

public final class AccountRequest extends StringRequest {
    // 0: profile request, 1: login request
    public final int mode;
    public final Login login;

    public AccountRequest(Login login, LoginResponseHandler listener, LoginResponseHandler errorListener) {
        super(1, "https://api.service.example/api/v2/profile", listener, errorListener);
        this.mode = 0;
        this.login = login;
    }

    /**
     * The byte argument is never read; it only gives this constructor a signature distinct from
     * the profile one.
     */
    public AccountRequest(Login login, LoginResponseHandler listener, LoginResponseHandler errorListener, byte unused) {
        super(1, "https://api.service.example/api/v2/login", listener, errorListener);
        this.mode = 1;
        this.login = login;
    }

    @Override
    public Map getHeaders() throws AuthFailureError {
        switch (this.mode) {
            case 0:
                HashMap map = HeaderUtils.newMap("Accept", "application/json");
                StringBuilder builder = new StringBuilder("Bearer ");
                Login login = this.login;
                map.put("Authorization", PrefsTokenBuilder.buildToken(login.sharedPreferences, "bcvxcsdf374yrhdczsq327t9087gav", "-", builder));
                map.put("Package_name", "com.example.studyapp");

                String firebaseToken = login.sharedPreferences.getString("hhfy328wgfhg94ywfxcywy3twff83gdgwuifg", "-");
                // A stored push token of 5 characters or fewer, including the "-" default when
                // none is stored, is replaced by "-", so the Firebase header is always sent.
                if (firebaseToken.length() > 5) {
                    map.put("Firebase", firebaseToken);
                    return map;
                }
                map.put("Firebase", "-");
                return map;
            default:
                return super.getHeaders();
        }
    }

    @Override
    public Map getParams() throws AuthFailureError {
        switch (this.mode) {
            case 1:
                HashMap map = new HashMap();
                Login login = this.login;
                map.put("phone", login.phone);
                map.put("Device_info", login.sharedPreferences.getString("vvxfw25dsaeqs41wq3w14wde7t896jujhnjhfg", "{}"));
                map.put("Package_name", "com.example.studyapp");

                Log.e("dddddd", login.sharedPreferences.getString("vvxfw25dsaeqs41wq3w14wde7t896jujhnjhfg", "{}"));
                return map;
            default:
                return super.getParams();
        }
    }
}
