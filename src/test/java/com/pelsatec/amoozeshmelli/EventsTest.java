/*
 * Checks the notifications screen. After sign-in, the unread count arrives in the setting under
 * UNREAD. Opening the screen then lists the server's two notifications and sets the count to 0,
 * both in that setting and in the server's profile.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.events;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class EventsTest extends ServerTest {
    /**
     * Setting key that holds the unread notification count as a string.
     */
    static final String UNREAD = "xzsaq318cdvnotifcountdhfgjfhwboyce";

    @Test
    public void listsNotificationsAndMarksThemRead() throws Exception {
        String token = signIn("09121140001");
        Intent intent = fromProfileTab(R.id.photoLayout);
        // Waiting for the count of 2 before opening the screen means the later 0 can only come
        // from the screen marking the notifications read, not from a count that has not loaded
        // yet.
        await(() -> "2".equals(prefs().getString(UNREAD, "")));
        events screen = Robolectric.buildActivity(events.class, intent).setup().get();
        await(() -> screen.notificationList.getChildCount() == 2);
        // The empty message stays hidden once the list has rows.
        assertEquals(View.GONE, screen.emptyMessage.getVisibility());
        View first = screen.notificationList.getChildAt(0);
        assertEquals("خوش آمدید", ((TextView) first.findViewById(R.id.event_title)).getText().toString());
        assertEquals("حساب کاربری شما ساخته شد.", ((TextView) first.findViewById(R.id.event_message)).getText().toString());
        assertEquals("0", prefs().getString(UNREAD, ""));
        JSONObject profile = new JSONObject(call("POST", "/api/v2/profile", "", token)).getJSONObject("data");
        // The server's profile must agree with the setting, so the screen marked the notifications
        // read remotely too.
        assertEquals("0", profile.getString("unread_notif"));
    }
}
