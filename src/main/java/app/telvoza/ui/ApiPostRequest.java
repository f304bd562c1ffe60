/*
 * Builds Volley POST requests (method code 1) for five endpoints: SMS code verification, section
 * search, and buying a section, a product or a quiz. Each constructor fixes the URL, a mode and
 * the id/target pair. Volley later calls getParams() and getHeaders(), which switch on mode to
 * read the stored id and, in the purchase modes, the wallet and gift flags of the screen held in
 * target. Mode 0 sends phone, code, device and package fields with Volley's default headers. Modes
 * 1 to 4 also send a JSON Accept header, a bearer Authorization value and the package name.
 */
package app.telvoza.ui;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;
import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.Login;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.videolist;
import com.pelsatec.amoozeshmelli.Fragments.Tab_shop;
import com.pelsatec.amoozeshmelli.Fragments.quiz_jame;

import java.util.HashMap;
import java.util.Map;

import app.dispatch.CallbackTask;
import app.dispatch.HeaderUtils;
import util.PrefsTokenBuilder;
import app.fragments.handlers.QuizResponseHandler;
import app.fragments.handlers.RetryDialogListener;
import app.fragments.handlers.ShopActionCallback;

/**
 * One request class covers five POST endpoints. The constructor fixes mode, and getParams() and getHeaders() read
 * id and target according to it.
 */
public final class ApiPostRequest extends StringRequest {
    /**
     * Set once by the chosen constructor: 0 verify, 1 search, 2 section, 3 product, 4 quiz.
     */
    public final int mode;
    /**
     * The main id sent in the body: the SMS code in mode 0, subject_id in mode 1, and section_id,
     * product_id or quiz_id in modes 2 to 4.
     */
    public final String id;
    /**
     * Screen whose fields are read when Volley builds the body, so the wallet and gift flags are
     * taken at send time, not at construction.
     */
    public final Object target;

    public ApiPostRequest(final Login login,final LoginResponseHandler listener, LoginResponseHandler errorListener, String code) {
        super(1,"https://api.schoolapp.example/api/v2/verify_sms",listener,errorListener);

        this.mode = 0;
        this.target = login;
        this.id = code;
    }

    public ApiPostRequest(final videolist videoList,final VideoBuyListener listener, VideoBuyListener errorListener, String sectionId) {
        super(1,"https://api.schoolapp.example/api/v3/buy_section",listener,errorListener);
        this.mode = 2;
        this.target = videoList;
        this.id = sectionId;
    }

    public ApiPostRequest(final Tab_shop shop,final ShopActionCallback listener, ShopActionCallback errorListener, String productId) {
        super(1,"https://api.schoolapp.example/api/v3/buy_product",listener,errorListener);
        this.mode = 3;
        this.target = shop;
        this.id = productId;
    }

    public ApiPostRequest(final quiz_jame quizJame,final QuizResponseHandler listener, RetryDialogListener errorListener, String quizId) {
        super(1,"https://api.schoolapp.example/api/v2/buy_quiz",listener,errorListener);
        this.mode = 4;
        this.target = quizJame;
        this.id = quizId;
    }

    /**
     * Mode 1 holds no screen. target stores teacher_id as a String, so the cast in getParams() succeeds.
     */
    public ApiPostRequest(CallbackTask listener, VideoBuyListener errorListener, String subjectId, String teacherId) {
        super(1, "https://api.schoolapp.example/api/v2/user_search_section",
                listener, errorListener);
        this.mode = 1;
        this.id = subjectId;
        this.target = teacherId;

    }

    /**
     * Volley calls this to form-encode the POST body. Modes 0 to 3 each have a case and the
     * default branch serves mode 4. Each branch casts target to the type its constructor stored,
     * so a target that does not match the mode would throw ClassCastException.
     */
    @Override
    public final Map getParams() {
        switch (mode) {
            case 0 : {
                HashMap map = new HashMap();
                Login login = (Login) this.target;
                String phone = login.phone;
                map.put("phone", phone);
                map.put("code", this.id);
                // Device_info falls back to the literal "{}" when the preference is absent, so the
                // field is always sent.
                String deviceInfo = login.sharedPreferences.getString("vvxfw25dsaeqs41wq3w14wde7t896jujhnjhfg", "{}");
                map.put("Device_info", deviceInfo);
                map.put("Package_name", "com.example.schoolapp");
                return map;

            }
            case 1 : {
                Map map = new HashMap();
                map.put("subject_id", this.id);
                Object teacher = this.target;
                map.put("teacher_id", (String)teacher);
                return map;

            }
            case 2 : {
                HashMap map = new HashMap();
                map.put("section_id", this.id);
                videolist videoList = (videolist) this.target;
                // Whatever type walletUsed has, the server receives its String.valueOf text; for a
                // boolean that is "true" or "false".
                String wallet = String.valueOf(videoList.walletUsed);
                map.put("pay_with_wallet", wallet);
                String gift = String.valueOf(videoList.giftUsed);
                map.put("pay_with_gift_wallet", gift);
                return map;

            }
            case 3 : {
                HashMap map = new HashMap();
                map.put("product_id", this.id);
                Tab_shop shop = (Tab_shop) this.target;
                String wallet = String.valueOf(shop.walletUsed);
                map.put("pay_with_wallet", wallet);
                String gift = String.valueOf(shop.giftUsed);
                map.put("pay_with_gift_wallet", gift);
                // Only giftUsed is logged; walletUsed is not.
                String log = String.valueOf(shop.giftUsed);
                Log.e("3636", "getParams: " + log);
                return map;
            }
            default : {
                HashMap map = new HashMap();
                map.put("quiz_id", this.id);
                quiz_jame quizJame = (quiz_jame) this.target;
                String wallet = String.valueOf(quizJame.walletUsed);
                map.put("pay_with_wallet", wallet);
                String gift = String.valueOf(quizJame.giftUsed);
                map.put("pay_with_gift_wallet", gift);
                return map;
            }
        }
    }

    /**
     * Modes 1 to 4 share one header set, and mode 0 keeps whatever super.getHeaders() returns. The
     * Authorization value is the result of PrefsTokenBuilder.d given the stored preferences, a
     * key, "-" and a builder that already holds "Bearer ".
     */
    @Override
    public Map getHeaders() throws AuthFailureError {
        switch (this.mode) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // mapOf returns a HashMap, so the puts below extend it.
                HashMap headers = HeaderUtils.mapOf("Accept", "application/json");
                StringBuilder sb = new StringBuilder("Bearer ");
                // Reads the static MainActivity.prefs, so MainActivity must have set it before any
                // request in modes 1 to 4 is sent.
                String token = PrefsTokenBuilder.d(MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
                headers.put("Authorization", token);
                String pkg = "com.example.schoolapp";
                headers.put("Package_name", pkg);
                return headers;
            }
            default: {
                return super.getHeaders();
            }
        }
    }
}
