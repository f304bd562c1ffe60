/*
 * Checks two screens opened outside the tabs. One is the contact-us list, whose three rows come
 * from the server and open either a dialer or a web page. The other is the settings screen, built
 * straight from an intent that carries the flag extra.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Setting;
import com.pelsatec.amoozeshmelli.Activity.aboutus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ContactAndSettingTest extends ServerTest {
    @Test
    public void contactUsListsContactsAndOpensThem() {
        signIn("09121150001");
        // The screen is built from the intent that fromProfileTab gives for that row, so it gets
        // that row's extras rather than a bare intent.
        aboutus screen = Robolectric.buildActivity(aboutus.class, fromProfileTab(R.id.historyLayout)).setup().get();
        await(() -> screen.contactList.getChildCount() == 3);
        View phone = screen.contactList.getChildAt(0);
        assertEquals("تلفن پشتیبانی", ((TextView) phone.findViewById(R.id.contact_name)).getText().toString());
        // The row shows the number in Persian digits with a dash. The dial intent below carries
        // plain digits without the dash: tel:02112345678.
        assertEquals("۰۲۱-۱۲۳۴۵۶۷۸", ((TextView) phone.findViewById(R.id.contact_value)).getText().toString());
        phone.performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02112345678", dial.getDataString());
        // The second row is a link, so it starts a VIEW intent on its address instead of the
        // dialer.
        screen.contactList.getChildAt(1).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://t.me/learning_support", page.getDataString());
    }

    @Test
    public void settingOpensWithItsItems() {
        // Setting is opened with flag normal and must inflate at least its first and third items.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Setting.class).putExtra("flag", "normal");
        Setting setting = Robolectric.buildActivity(Setting.class, intent).setup().get();
        assertNotNull(setting.findViewById(R.id.item_1));
        assertNotNull(setting.findViewById(R.id.item_3));
    }
}
