/*
 * Checks the bottom navigation of MainActivity, which replaces the shown tab so that the previous
 * tab's views leave the view tree. It also checks the double back press to exit, timed with the
 * main looper's clock.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends ServerTest {
    @Test
    public void showsHomeThenTabs() {
        signIn("09121110002");
        MainActivity main = openHome();
        assertEquals(R.id.navigation_home, MainActivity.bottomNav.getSelectedItemId());

        main.findViewById(R.id.navigation_profile).performClick();
        await(() -> main.findViewById(R.id.exitLayout) != null);
        // A null lessons list proves that the home tab's views were removed, not just hidden.
        assertNull(main.findViewById(R.id.lessonsList));
        assertEquals(R.id.navigation_profile, MainActivity.bottomNav.getSelectedItemId());
        main.findViewById(R.id.navigation_shop).performClick();
        await(() -> main.findViewById(R.id.product_list) != null);
        assertNull(main.findViewById(R.id.exitLayout));
    }

    /** One back press only warns; a second within 3 s exits; after 3 s a press warns again. */
    @Test
    public void backPressTwiceExits() {
        signIn("09121110003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertEquals("برای خروج از برنامه مجدد روی کلید بازگشت کلیک کنید", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Moves the looper's clock 3 seconds ahead, past the window. The next press therefore only
        // warns again instead of exiting.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // This press comes right after the warning and falls inside the window, so the activity
        // finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
