/*
 * Drives the profile tab of MainActivity and the same tab in ProfileActivity. It covers rows
 * filled from the server's profile, menu rows that start screens or web pages, the top-up dialog
 * that opens an unpaid payment page, and the logout confirm. profileTab opens home, switches to
 * the profile tab and waits for its exit row. open clicks a row and checks the started intent by
 * class, or by the VIEW action when the class is null. settle runs after each test.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;
import com.pelsatec.amoozeshmelli.Activity.Login;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.ProfileActivity;
import com.pelsatec.amoozeshmelli.Activity.Sessions;
import com.pelsatec.amoozeshmelli.Activity.aboutus;
import com.pelsatec.amoozeshmelli.Activity.events;
import com.pelsatec.amoozeshmelli.Activity.files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileTabTest extends ServerTest {
    /** A test's late replies (after a logout, 401s that sign out) must not reach the next test's settings. */
    @After
    public void settleRequests() {
        settle();
    }

    private static MainActivity profileTab() {
        MainActivity main = openHome();
        main.findViewById(R.id.navigation_profile).performClick();
        await(() -> main.findViewById(R.id.exitLayout) != null);
        return main;
    }

    /** ProfileActivity holds the same tab: its rows show the server's profile. */
    @Test
    public void showsTheProfileRows() throws Exception {
        String token = signIn("09121140001");
        // Tops up 25000 on the server and marks that payment paid, so the credit row has a value
        // to show.
        server.markPaid(new JSONObject(call("POST", "/api/v2/increase_wallet", "amount=25000", token)).getString("url"));
        Robolectric.buildActivity(MainActivity.class).setup();
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Credit shows in Persian digits with a separator, so 25000 becomes ۲۵,۰۰۰. Once it shows,
        // the profile reply has been applied and the other rows can be read.
        await(() -> ((TextView) screen.findViewById(R.id.creditText)).getText().toString().equals("۲۵,۰۰۰"));
        int[] rows = {R.id.nameText, R.id.usernameText, R.id.debtText, R.id.coinsText, R.id.phoneText};
        // Paired with rows by index: debtText shows ۰, coinsText the city, and phoneText the
        // grade.
        String[] shown = {"کاربر آزمون", "09121140001", "۰", "تهران", "پایه دهم"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(shown[i], ((TextView) screen.findViewById(rows[i])).getText().toString());
        }
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        signIn("09121140002");
        MainActivity main = profileTab();
        assertEquals("normal", open(main, R.id.walletLayout, Edit_profile.class).getStringExtra("flag"));
        open(main, R.id.ordersLayout, files.class);
        open(main, R.id.aboutLayout, Sessions.class);
        open(main, R.id.historyLayout, aboutus.class);
        open(main, R.id.photoLayout, events.class);
        // logoutLayout and favoritesLayout open web pages, so each is checked by the VIEW action
        // and its address.
        assertEquals("https://learning-app.example/symbols", open(main, R.id.logoutLayout, null).getDataString());
        assertEquals("https://learning-app.example/terms", open(main, R.id.favoritesLayout, null).getDataString());
        // settingsLayout starts no screen. It switches to the contact-us tab, which holds the ad
        // layout.
        main.findViewById(R.id.settingsLayout).performClick();
        await(() -> main.findViewById(R.id.layShowAds) != null);
        assertEquals(R.id.navigation_contact_us, MainActivity.bottomNav.getSelectedItemId());
    }

    private static Intent open(MainActivity main, int row, Class<?> screen) {
        main.findViewById(row).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // A null screen means a link row, whose action must be ACTION_VIEW. Otherwise the started
        // component's class name must match.
        assertEquals(screen == null ? Intent.ACTION_VIEW : screen.getName(),
                screen == null ? started.getAction() : started.getComponent().getClassName());
        return started;
    }

    /** The top-up asks an amount (none: a warning), then opens the gateway's page; the payment stays unpaid. */
    @Test
    public void topUpOpensTheUnpaidPaymentPage() throws Exception {
        signIn("09121140003");
        MainActivity main = profileTab();
        main.findViewById(R.id.editProfileLayout).performClick();
        Dialog amount = ShadowDialog.getLatestDialog();
        // Submitting with no amount only warns and starts nothing.
        amount.findViewById(R.id.charge_submit).performClick();
        assertEquals("لطفا مبلغ را وارد نمایید", ShadowToast.getTextOfLatestToast());
        amount.findViewById(R.id.charge_preset2).performClick();
        // The second preset fills in 200000.
        assertEquals("200000", ((EditText) amount.findViewById(R.id.charge_amount)).getText().toString());
        amount.findViewById(R.id.charge_submit).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        // The payment page's path is fetched from the server, which answers with the payment as
        // JSON. The payment stays unpaid because nothing marks it paid.
        JSONObject payment = new JSONObject(call("GET", pay.getData().getPath(), null, null));
        assertEquals(200000, payment.getInt("amount"));
        assertEquals("unpaid", payment.getString("status"));
    }

    /** Logout asks first (cancel keeps the user in), then signs out on the server and returns to Login. */
    @Test
    public void logoutAsksThenSignsOutAndReturnsToLogin() throws Exception {
        String token = signIn("09121140004");
        MainActivity main = profileTab();
        main.findViewById(R.id.exitLayout).performClick();
        assertTrue(dialogText().contains("خروج از حساب کاربری\nآیا مطمئنید که میخواهید از حساب کاربری خود خارج شوید؟"));
        clickDialog("انصراف");
        // Cancel closes the dialog and leaves the state setting at comp.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("comp", prefs().getString("bcrws5428867574ehbeyrhjt664hyy7", ""));

        main.findViewById(R.id.exitLayout).performClick();
        clickDialog("بله خارج شو");
        await(main::isFinishing);
        assertEquals(Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("out", prefs().getString("bcrws5428867574ehbeyrhjt664hyy7", ""));
        // The default of - proves that the token key is kept but emptied.
        assertEquals("", prefs().getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
        // The server rejects the old token after logout.
        assertTrue(call("POST", "/api/v2/profile", null, token).contains("Unauthenticated"));
    }
}
