/*
 * Base class of every test here. It runs under Robolectric, starts one BackendServer per test
 * class on a free port, and points BackendUrl's system property at it so the app's requests reach
 * it. signIn and call talk to the server directly over HTTP, and signIn writes the settings the
 * app reads at start. The view helpers find and tap text the way a user would. The app's replies
 * come from worker threads and run on the main looper, so await and settle pump that looper until
 * a test's expected state is reached.
 */
package com.pelsatec.amoozeshmelli;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;
import backend.BackendUrl;
import backend.HttpExchange;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Base of the job tests: the backend stand-in on a free port, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /**
     * One per test class: the static BeforeClass and AfterClass pair creates and stops it.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the system pick a free port, so the URL must be read from the started
        // server.
        server = BackendServer.start(0);
        System.setProperty(BackendUrl.PROPERTY, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: replies come from worker threads. */
    public static void await(BooleanSupplier condition) {
        // A 15 s wall-clock limit, so a condition that never holds fails the test instead of
        // hanging it.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each pass runs what the main looper has queued, then sleeps 10 ms so worker threads
            // can post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after success runs callbacks queued along with the reply the condition
        // saw.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's settings, as Login opens them. */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("gfe7gw72t48yrgu3t3tdsdwdddgey3ty7tr", Context.MODE_PRIVATE);
    }

    /**
     * Signs a user in on the backend (login, SMS code, profile with grade 1 and city 1) and leaves
     * the settings as Login's profile step leaves them, so the app starts signed in.
     */
    public static String signIn(String phone) {
        try {
            call("POST", "/api/v2/login", "phone=" + phone, null);
            // The code comes from the server's last SMS for this phone, so the login call must
            // come first.
            String token = new JSONObject(call("POST", "/api/v2/verify_sms",
                    "phone=" + phone + "&code=" + server.lastSmsCode(phone), null)).getString("token");
            call("PUT", "/api/v2/profile/1", "{\"fullName\":\"کاربر آزمون\",\"grade_id\":1,\"city_id\":1}", token);
            // commit writes synchronously, so the settings are in place before any activity reads
            // them.
            prefs().edit()
                    .putString("bcvxcsdf374yrhdczsq327t9087gav", token)
                    .putString("bcrws5428867574ehbeyrhjt664hyy7", "comp")
                    .putString("jjg873gsvsct94hhgwe243dect", phone)
                    .putString("c237f9ebsnvsgdf23536243gduw72rte", "1")
                    .putString("xzsaq318cdv985gxxq245u6bj0hwboyce", "1")
                    .putString("nvbe73524wdyc8rgto95ht9h6it", "0")
                    .putString("zasqe243dey36rwdfwdw7tdw", "0")
                    .commit();
            return token;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** One request to the backend stand-in: a form body, or JSON for PUT; answers the body. */
    public static String call(String method, String path, String body, String token) throws Exception {
        // The path is appended to the server URL, so callers pass paths that begin with /.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            c.setDoOutput(true);
            // PUT sends JSON and every other method sends a form body.
            c.setRequestProperty("Content-Type", method.equals("PUT") ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        // Replies of 400 or more are read from the error stream, so a refusal's body comes back as
        // text instead of HttpURLConnection throwing.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            in.transferTo(reply);
        }
        return reply.toString(StandardCharsets.UTF_8);
    }

    /** The latest dialog's texts (every TextView and Button, in order), one a line. */
    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // With no dialog shown yet this is empty, so waits on dialog text keep polling.
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }

    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        // Only hidden TextViews are skipped here; the children of a hidden group are still walked.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            b.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** Taps the latest dialog's visible text given: its view, or the clickable view around it. */
    public static void clickDialog(String text) {
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + dialogText());
        }
        // Climbs from the matched text to the first clickable ancestor, because a dialog row or
        // button may take the click on a parent layout.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        // A hidden view and everything below it are skipped. The text must be equal, not merely
        // contained, and the first match in depth-first order wins.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Opens the signed-in main screen, goes to the profile tab, taps its item and answers the intent it starts. */
    public static Intent fromProfileTab(int itemId) {
        MainActivity main = openHome();
        main.findViewById(R.id.navigation_profile).performClick();
        // The item exists only after the profile tab's page is shown.
        await(() -> main.findViewById(itemId) != null);
        main.findViewById(itemId).performClick();
        // Null if tapping the item started no activity.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps the visible view showing this text, or its nearest parent that takes clicks, as a user does. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        // Unlike clickDialog, this stops at the first view with a click listener, not the first
        // clickable one. If no ancestor has a listener, the topmost view reached is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Opens the signed-in main screen and waits until the home tab has shown its sliders, lessons
     * and profile and the intro has started (its start is dropped), and every reply has come, as a user
     * sees it before moving on.
     */
    public static MainActivity openHome() {
        MainActivity main =
                Robolectric.buildActivity(MainActivity.class).setup().get();
        // Ready means the slider has its adapter, the lessons list has rows, and two settings the
        // home tab writes are present, one of them equal to "1".
        await(() -> ((ViewPager) main.findViewById(R.id.sliderPager)).getAdapter() != null
                && ((ViewGroup) main.findViewById(R.id.lessonsList)).getChildCount() > 0
                && prefs().contains("xzsaq318cdvnotifcountdhfgjfhwboyce")
                && prefs().getString("vdg81bwo2nfiyppppppooeiiwuwyweedaas", "").equals("1"));
        settle();
        // Drops the intro's start, so a test's next getNextStartedActivity sees only what the test
        // caused.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /**
     * Waits until no request is in flight and their replies have run on the main looper. A request
     * just handed to a worker is not counted active yet, so the pool must stay idle for 100 ms.
     */
    public static void settle() {
        // HttpExchange.WORKERS runs the app's requests, and the cast gives access to its active
        // count and queue.
        ThreadPoolExecutor w = (ThreadPoolExecutor) HttpExchange.WORKERS;
        // Ten passes in a row must each see the pool idle. A busy pass sets quiet to -1, the
        // loop's increment makes it 0, and the count restarts. So the pool must stay idle for at
        // least ten 10 ms sleeps.
        for (int quiet = 0; quiet < 10; quiet++) {
            await(() -> w.getActiveCount() == 0 && w.getQueue().isEmpty());
            if (w.getActiveCount() > 0 || !w.getQueue().isEmpty()) {
                quiet = -1;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs replies posted during the final pass.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
