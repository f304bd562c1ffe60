/*
 * Checks the two ways a request of the main screen can fail: a 401 reply and no reply at all. Both
 * tests start MainActivity signed in and wait for it to finish.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import backend.BackendUrl;

import com.pelsatec.amoozeshmelli.Activity.Login;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The error path every request of the main screen rests on (DynamicHelper.handleLogoutError). */
public class ServerErrorTest extends ServerTest {
    /** A token the server no longer takes (signed out elsewhere): HTTP 401 signs the app out to Login. */
    @Test
    public void unauthorizedReplyReturnsToLogin() throws Exception {
        // Signing out on the server leaves the stored token in place while the server no longer
        // accepts it.
        call("GET", "/api/v3/user/logout", null, signIn("09121170001"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(main::isFinishing);
        assertEquals("لطفا مجددا وارد حساب کاربری خود شوید", ShadowToast.getTextOfLatestToast());
        assertEquals(Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The three settings signIn filled now read "out", empty and empty.
        assertEquals("out", prefs().getString("bcrws5428867574ehbeyrhjt664hyy7", ""));
        assertEquals("", prefs().getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
        assertEquals("", prefs().getString("jjg873gsvsct94hhgwe243dect", "-"));
    }

    /** No answer at all (nothing listens at backend.url): "error 96" and the screen closes. */
    @Test
    public void noAnswerShowsError96AndCloses() throws Exception {
        signIn("09121170002");
        int port;
        // Opening and closing a server socket on port 0 yields a port that nothing listens on.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // The app is pointed at that port for this test only. The finally block restores the
        // server's URL so later tests reach it.
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:" + port);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            await(main::isFinishing);
            assertEquals("خطای 96 در ارتباط با سرور", ShadowToast.getTextOfLatestToast());
            // The signed-in state stays comp: a missing reply does not sign the user out.
            assertEquals("comp", prefs().getString("bcrws5428867574ehbeyrhjt664hyy7", ""));
        } finally {
            System.setProperty(BackendUrl.PROPERTY, server.url());
        }
    }
}
