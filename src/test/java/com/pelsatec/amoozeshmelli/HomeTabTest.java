/*
 * Checks the home tab of MainActivity. Its lessons list and slider fill from the server, and each
 * opens its own screen. The header switches to the profile tab. A picture uploaded straight to the
 * server later appears scaled on home. Leaving home ends the slider's Timer thread, which the
 * timerThreads helper counts.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Teachers;
import com.pelsatec.amoozeshmelli.Activity.tickets;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Test;

public class HomeTabTest extends ServerTest {
    @Test
    public void showsSlidersAndLessonsAndOpensThem() {
        signIn("09121130001");
        MainActivity main = openHome();
        RecyclerView lessons = main.findViewById(R.id.lessonsList);
        ViewPager slider = main.findViewById(R.id.sliderPager);
        // Both lists fill asynchronously, and RecyclerView and ViewPager only have children once
        // their data is bound.
        await(() -> lessons.getChildCount() == 2 && slider.getChildCount() > 0);
        assertEquals(2, slider.getAdapter().getCount());
        assertTrue(texts(lessons.getChildAt(0)).contains("ریاضی"));
        assertTrue(texts(lessons.getChildAt(1)).contains("فیزیک"));

        lessons.getChildAt(1).performClick();
        Intent lesson = shadowOf(main).getNextStartedActivity();
        assertEquals(Teachers.class.getName(), lesson.getComponent().getClassName());
        // The lesson is passed as string extras: id 2, its title, and teachers as text that
        // includes the subjects.
        assertEquals("2", lesson.getStringExtra("id"));
        assertEquals("فیزیک", lesson.getStringExtra("title"));
        assertTrue(lesson.getStringExtra("teachers").contains("subjects"));

        // Tapping a slide's image opens the tickets screen.
        slider.getChildAt(0).findViewById(R.id.item_image).performClick();
        assertEquals(tickets.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A user with a (300x100) picture on the server: the header opens the profile tab; home then shows the picture. */
    @Test
    public void headerOpensTheProfileTabAndHomeShowsTheServedPicture() throws Exception {
        String token = signIn("09121130002");
        // Uploads the picture directly as a multipart form with boundary XyZ, outside the app.
        // Each header and part ends with CRLF, and the closing boundary carries the trailing
        // double dash.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/api/v2/profile/picture").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
        try (OutputStream out = c.getOutputStream()) {
            out.write("--XyZ\r\nContent-Disposition: form-data; name=\"image\"; filename=\"me.png\"\r\n\r\n".getBytes());
            // A blank 300x100 PNG, whose size is all the check below uses.
            ImageIO.write(new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB), "png", out);
            out.write("\r\n--XyZ--\r\n".getBytes());
        }
        assertEquals(200, c.getResponseCode());
        MainActivity main = openHome();
        main.findViewById(R.id.profileLayout).performClick();
        await(() -> main.findViewById(R.id.exitLayout) != null);
        assertEquals(R.id.navigation_profile, MainActivity.bottomNav.getSelectedItemId());

        main.findViewById(R.id.navigation_home).performClick();
        // Home shows the picture scaled to a height of 50, keeping its 3:1 ratio, so 300x100
        // becomes 150x50. Waiting on the height first lets the width be checked once.
        await(() -> Tab_home.profileImage.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) Tab_home.profileImage.getDrawable()).getBitmap().getHeight() == 50);
        assertEquals(150, ((BitmapDrawable) Tab_home.profileImage.getDrawable()).getBitmap().getWidth());
    }

    /** Leaving home ends its slider's timer, so going back and forth piles up no timer threads. */
    @Test
    public void leavingHomeEndsItsSliderTimer() {
        signIn("09121130003");
        MainActivity main = openHome();
        ViewPager slider = main.findViewById(R.id.sliderPager);
        await(() -> slider.getChildCount() > 0);
        // The count is taken after the slider has shown, so it already includes the slider's
        // timer. Leaving home must lower it by exactly one.
        long timers = timerThreads();
        main.findViewById(R.id.navigation_profile).performClick();
        await(() -> timerThreads() == timers - 1);
    }

    /**
     * Counts live threads that java.util.Timer names by its default Timer-N pattern, including any
     * started by other code. That is why callers compare counts instead of expecting a fixed
     * number.
     */
    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.isAlive() && t.getName().startsWith("Timer-")).count();
    }
}
