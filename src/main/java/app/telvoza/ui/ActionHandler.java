/*
 * Handles several unrelated callbacks in one place: SweetAlert dialog clicks, a Volley string
 * response, Firebase events and Firebase component creation. The onResponse path parses a
 * user-profile reply and saves its fields in MainActivity.prefs. It then writes the wallet and
 * gift-wallet balances into static TextViews on the profile and home tabs, so those tabs must have
 * assigned their fields before a reply arrives. The create path hands out an executor from
 * ExecutorsRegistrar, and handle ignores every event it gets.
 */
package app.telvoza.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.Response;
import android.content.SharedPreferences;
import android.widget.TextView;

import app.auth.DynamicHelper;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.videolist;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;
import com.pelsatec.amoozeshmelli.Fragments.Tab_profile;

import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves several callback interfaces. The constructor's type picks the branch in each
 * callback. onClick uses types 0 to 14 and create 21 to 23, so the same number has no shared meaning
 * across callbacks.
 */
public final class ActionHandler implements SweetAlertDialog.OnSweetClickListener, m3.x_2, Response.Listener<String>, EventHandler, ComponentFactory {
    /**
     * Final, so an instance keeps the same branch in every callback for its whole life.
     */
    public final int type;

    public ActionHandler(int type) {
        this.type = type;
    }

    /**
     * Events delivered here are dropped whatever the type.
     */
    @Override
    public final void handle(Event event) {
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        // Every type except 14 dismisses the dialog. Type 14 calls dismissWithAnimation() on it
        // instead of dismiss.
        switch (type) {
            case 0:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            case 7:
                dialog.dismiss();
                return;
            case 8:
                dialog.dismiss();
                return;
            case 9:
                dialog.dismiss();
                return;
            case 10:
                dialog.dismiss();
                return;
            case 11:
                dialog.dismiss();
                return;
            case 12:
                dialog.dismiss();
                return;
            case 13:
                dialog.dismiss();
                return;
            case 14:
                dialog.dismissWithAnimation();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Note the field order: type 22 returns the blocking executor and type 23 the lite one.
        // Any type other than 21 to 23 returns UiExecutor.INSTANCE, not a
        // ScheduledExecutorService.
        switch (type) {
            case 21:
                // The value from each holder's get() is cast, so a holder that yielded something
                // other than a ScheduledExecutorService would throw ClassCastException here.
                return (ScheduledExecutorService) ExecutorsRegistrar.BG_EXECUTOR.get();
            case 22:
                return (ScheduledExecutorService) ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
            case 23:
                return (ScheduledExecutorService) ExecutorsRegistrar.LITE_EXECUTOR.get();
            default:
                {
                    Lazy lazyExecutor = ExecutorsRegistrar.BG_EXECUTOR;
                    return UiExecutor.INSTANCE;
                }
        }
    }

    @Override
    public final void onResponse(String response) {
        // If a field is missing or malformed, the rest is skipped without notice: prefs are
        // committed only when every put before commit succeeded, and views after the failing read
        // keep their old text.
        try {
            // data is read as a string and parsed again, which works whether the server sends it
            // as a nested object or as JSON text; city and grade below are read the same way.
            JSONObject responseObj = new JSONObject(response);
            JSONObject userObj = new JSONObject(responseObj.getString("data"));
            // The wallet and gift_wallet values stored here under fixed keys are the ones
            // SingleCheckListener and WalletCheckListener later read back and parse as integers,
            // so the server must send them as plain integers.
            SharedPreferences.Editor editor = MainActivity.prefs.edit();
            editor.putString("a2nc9wbc82u7cvwu7fb5ignrid", userObj.getString("fullName"));
            editor.putString("pourycvwt364htbvdtdtwghruf", "" + userObj.getString("userName"));
            editor.putString("nvbe73524wdyc8rgto95ht9h6it", "" + userObj.getString("wallet"));
            editor.putString("zasqe243dey36rwdfwdw7tdw", "" + userObj.getString("gift_wallet"));
            editor.putString("c237f9ebsnvsgdf23536243gduw72rte", "" + userObj.getString("grade_id"));
            editor.putString("xzsaq318cdv985gxxq245u6bj0hwboyce", "" + userObj.getString("city_id"));
            editor.putString("vdg81bwo2nfiyvfjvinkv0y654dfcqedaas", "" + userObj.getString("is_admin"));
            // Only the city's name and the grade's title are kept from those nested objects.
            editor.putString("bdvcstw652r4y4u858jtnhkh8r8h4hdgs", "" + new JSONObject(userObj.getString("city")).getString("name"));
            editor.putString("jhgftrfeyd73rfr7t3fydu8ygw", "" + new JSONObject(userObj.getString("grade")).getString("title"));
            // commit() writes synchronously, so the new balances are in prefs before the views
            // change and before any later checkbox toggle reads them.
            editor.commit();
            if (userObj.getString("wallet") != null) {
                TextView profileWalletText = Tab_profile.walletText;
                DynamicHelper dynamicHelper = MainActivity.helper;
                String wallet = userObj.getString("wallet");
                dynamicHelper.getClass();
                // The call goes through MainActivity.helper, so a null helper throws
                // NullPointerException at getClass() before any formatting; the JSONException
                // catch does not handle that.
                String persianPrice = DynamicHelper.formatPersianNumber(wallet);
                profileWalletText.setText(persianPrice);
            }

            // The gift balance and both home-tab views are set the same way; each static TextView
            // must already be assigned, or a NullPointerException escapes the method.
            TextView profileGiftWalletText = Tab_profile.giftWalletText;
            DynamicHelper dynamicHelper2 = MainActivity.helper;
            String giftWallet = userObj.getString("gift_wallet");
            dynamicHelper2.getClass();
            String persianDebtPrice = DynamicHelper.formatPersianNumber(giftWallet);
            profileGiftWalletText.setText(persianDebtPrice);

            TextView homeWalletText = Tab_home.walletText;
            DynamicHelper dynamicHelper3 = MainActivity.helper;
            String homeWallet = userObj.getString("wallet");
            dynamicHelper3.getClass();
            String persianHomeWallet = DynamicHelper.formatPersianNumber(homeWallet);
            homeWalletText.setText(persianHomeWallet);

            TextView homeGiftWalletText = Tab_home.giftWalletText;
            DynamicHelper dynamicHelper4 = MainActivity.helper;
            String homeGiftWallet = userObj.getString("gift_wallet");
            dynamicHelper4.getClass();
            String persianHomeGiftWallet = DynamicHelper.formatPersianNumber(homeGiftWallet);
            homeGiftWalletText.setText(persianHomeGiftWallet);
        } catch (JSONException ignored) {
        }
    }
}
