/*
 * Signs the same phone in twice so the device list holds two sessions, then opens the sessions
 * screen from the profile tab. The first test revokes the older session and checks three things:
 * its row dims, a success toast appears, and its token stops working. The second test logs that
 * session out on the server before the revoke, so the revoke fails, the row stays opaque and an
 * error toast appears.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Sessions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SessionsTest extends ServerTest {
    @Test
    public void listsActiveDevicesAndRevokesOne() throws Exception {
        // The first token belongs to the device shown at row 0; the second sign-in becomes the
        // current device, which is shown at row 1.
        String other = signIn("09121130001");
        signIn("09121130001");
        Sessions sessions = Robolectric.buildActivity(Sessions.class, fromProfileTab(R.id.aboutLayout)).setup().get();
        await(() -> sessions.devicesList.getChildCount() == 2);
        assertEquals("محدودیت تعداد دستگاه: 3", sessions.emptyView.getText().toString());
        assertEquals("دستگاه فعلی", ((TextView) sessions.devicesList.getChildAt(1).findViewById(R.id.txtCurrentName)).getText().toString());
        sessions.devicesList.getChildAt(0).performClick();
        clickDialog("حذف کن");
        // A revoked row is dimmed to alpha 0.3 rather than removed, so the list still holds two
        // children.
        await(() -> sessions.devicesList.getChildAt(0).getAlpha() == 0.3f);
        assertEquals("دستگاه مورد نظر با موفقیت حذف شد", ShadowToast.getTextOfLatestToast());
        assertEquals(1f, sessions.devicesList.getChildAt(1).getAlpha(), 0f);
        // The revoked token must now be refused by the server.
        assertTrue(call("GET", "/api/v3/user/get-active-devices", null, other).contains("Unauthenticated"));
    }

    @Test
    public void revokingADeviceAlreadySignedOutShowsError() throws Exception {
        String other = signIn("09121130002");
        signIn("09121130002");
        Sessions sessions = Robolectric.buildActivity(Sessions.class, fromProfileTab(R.id.aboutLayout)).setup().get();
        await(() -> sessions.devicesList.getChildCount() == 2);
        // The other session is logged out while the screen still lists it, so the later revoke
        // fails.
        call("GET", "/api/v3/user/logout", null, other);
        sessions.devicesList.getChildAt(0).performClick();
        clickDialog("حذف کن");
        await(() -> "خطا در حذف دستگاه".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the row keeps full alpha.
        assertEquals(1f, sessions.devicesList.getChildAt(0).getAlpha(), 0f);
    }
}
