/*
 * Exercises the Login screen's phone-then-code sign-in against the server. The tests enter a phone
 * and deliver the code either as an SMS retriever broadcast or by typing it. They also cover
 * rejecting a wrong code, the countdown and resend path, a short phone number, and resuming from a
 * stored token. The sign-in state sits in preferences under STATE and moves through "out", "code"
 * and "comp", so each test checks it alongside the screen. Every Login controller is recorded so
 * @After can destroy it, and codeChecks captures stdout to show that a recreated or resent form
 * checks the code exactly once.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;
import com.pelsatec.amoozeshmelli.Activity.Login;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SignInTest extends ServerTest {
    private static final String STATE = "bcrws5428867574ehbeyrhjt664hyy7";

    /** The sign-in screens a test opened, ended after it so that no countdown outlives the test. */
    private final List<ActivityController<Login>> opened = new ArrayList<>();

    @After
    public void endScreens() {
        // Destroy goes through each controller, so a screen a test recreated is the instance that
        // gets ended.
        opened.forEach(ActivityController::destroy);
    }

    private Login phoneForm() {
        Login login = open().get();
        // Waits for the splash drawable so the form has finished starting before its button label
        // is checked.
        await(() -> login.imgSplash.getDrawable() != null);
        assertEquals("ورود", login.btnAuth.getText().toString());
        return login;
    }

    private ActivityController<Login> open() {
        ActivityController<Login> form = Robolectric.buildActivity(Login.class).setup();
        opened.add(form);
        return form;
    }

    private static void submitPhone(Login login, String phone) {
        login.txtPhone.setText(phone);
        login.btnAuth.performClick();
        // After a resend the form may still show the number: the state tells the new code form.
        await(() -> login.txtMode.getText().toString().contains(phone) && "code".equals(prefs().getString(STATE, "")));
    }

    private static String startedActivity(Login login) {
        // Login finishes itself after starting the next screen, so once it is finishing the
        // started intent is recorded.
        await(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        // A plain start carries no flag extra, so the result then ends in " null", as the
        // stored-token test expects.
        return next.getComponent().getClassName() + " " + next.getStringExtra("flag");
    }

    @Test
    public void newUserSignsInWithPhoneAndCode() {
        Login login = phoneForm();
        submitPhone(login, "09121110001");
        // The code arrives as Play services' SMS retriever would hand it on.
        Intent sms = new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE",
                        "<#> کد ورود شما: " + server.lastSmsCode("09121110001"));
        login.sendBroadcast(sms, "com.google.android.gms.auth.api.phone.permission.SEND");
        // A new user is sent to profile editing with the "first" flag.
        assertEquals(Edit_profile.class.getName() + " first", startedActivity(login));
        assertEquals("comp", prefs().getString(STATE, ""));
        // A token longer than ten characters must now be stored.
        assertTrue(prefs().getString("bcvxcsdf374yrhdczsq327t9087gav", "").length() > 10);
    }

    /** Turned on the code form, only the screen that comes back hears the SMS: it checks the code, once. */
    @Test
    public void codeFormTurnedChecksTheSmsCodeOnce() {
        ActivityController<Login> form = open();
        await(() -> form.get().imgSplash.getDrawable() != null);
        submitPhone(form.get(), "09121110007");
        // Recreating destroys the old instance and builds a new one while the stored state stays
        // "code".
        Login turned = form.recreate().get();
        // Exactly one verify request shows that the destroyed instance no longer reacts to the
        // SMS.
        assertEquals(1, codeChecks(() -> {
            Intent sms = new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                    .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE",
                            "<#> کد ورود شما: " + server.lastSmsCode("09121110007"));
            turned.sendBroadcast(sms, "com.google.android.gms.auth.api.phone.permission.SEND");
            assertEquals(Edit_profile.class.getName() + " first", startedActivity(turned));
            // Lets pending work finish inside the capture so late verify requests are still
            // counted.
            settle();
        }));
    }

    @Test
    public void wrongCodeIsRefused() {
        Login login = phoneForm();
        submitPhone(login, "09121110003");
        // Picks a code that is guaranteed to differ from the one sent.
        String wrong = server.lastSmsCode("09121110003").equals("1234") ? "4321" : "1234";
        // In the code form the same field takes the code; setting it alone triggers the check,
        // with no button press.
        login.txtPhone.setText(wrong);
        await(() -> login.txtMode.getText().toString().equals("کد وارد شده اشتباه است"));
        // The field is cleared and the state stays "code", so the user can try again.
        assertEquals("", login.txtPhone.getText().toString());
        assertEquals("code", prefs().getString(STATE, ""));
        assertTrue(!login.isFinishing());
    }

    /** Types the text one character at a time, as a keyboard does. */
    private static void type(Login login, String text) {
        // Appending one character at a time fires a text-change callback per key, unlike a single
        // setText.
        for (char c : text.toCharArray()) {
            login.txtPhone.append(String.valueOf(c));
        }
    }

    @Test
    public void codeFormCountsDownThenResendTakesAPhoneAgain() {
        Login login = phoneForm();
        submitPhone(login, "09121110005");
        await(() -> login.ReVerify.getText().toString().contains("ثانیه"));
        // Setting the remaining count to 1 lets the countdown end on its next tick.
        login.timerAuthCount = 1;
        await(() -> login.ReVerify.getText().toString().equals("در صورت دریافت نکردن پیامک اینجا کلیک کنید"));
        login.ReVerify.performClick();
        // Tapping the resend text returns to the phone form and resets the state to "out".
        assertEquals("out", prefs().getString(STATE, ""));
        assertEquals("ورود", login.btnAuth.getText().toString());
        assertEquals("شماره همراه", login.txtPhone.getHint().toString());
        assertEquals("", login.txtMode.getText().toString());
        // After a resend, only one verify request may go out for the new number.
        assertEquals(1, codeChecks(() -> {
            type(login, "09121110006");
            login.btnAuth.performClick();
            await(() -> login.txtMode.getText().toString().contains("09121110006"));
            type(login, server.lastSmsCode("09121110006"));
            assertEquals(Edit_profile.class.getName() + " first", startedActivity(login));
            settle();
        }));
    }

    /** Runs the steps and counts the code checks the backend stand-in answers: it prints "METHOD URI STATUS". */
    private static int codeChecks(Runnable steps) {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush makes each printed line land in the buffer at once.
        System.setOut(new PrintStream(log, true));
        try {
            steps.run();
        } finally {
            // Restored in finally so a failing step does not leave stdout captured for later
            // tests.
            System.setOut(out);
        }
        // Splitting on the request line gives one more piece than it has matches; two requests
        // give three pieces, so 2 is returned.
        return log.toString().split("POST /api/v2/verify_sms").length - 1;
    }

    @Test
    public void phoneOfWrongLengthSendsNothing() {
        Login login = phoneForm();
        // Seven digits, too short for a phone number, so nothing is sent.
        login.txtPhone.setText("0912111");
        login.btnAuth.performClick();
        assertEquals("شماره همراه صحیح وارد نشده است", login.txtMode.getText().toString());
        assertEquals("ورود", login.btnAuth.getText().toString());
        // The default "out" lets a missing key pass too, since nothing was ever stored.
        assertEquals("out", prefs().getString(STATE, "out"));
    }

    @Test
    public void storedTokenSignsInAgainOnStart() {
        signIn("09121110004");
        // A valid token is stored and the state set to "code"; on start the token alone signs in
        // and the state becomes "comp".
        prefs().edit().putString(STATE, "code").commit();
        Login login = open().get();
        // Home opens with no flag extra.
        assertEquals(MainActivity.class.getName() + " null", startedActivity(login));
        assertEquals("comp", prefs().getString(STATE, ""));
    }
}
