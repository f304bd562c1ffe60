/*
 * Drives the contact-us tab, the newticket fragment inside the navigation host. It covers the
 * slider with its help link, the subject picker dialog, the form's checks, sending a ticket, the
 * refreshed list of the user's tickets, and the slider's timer thread. openContactTab returns the
 * fragment only once its subject field is shown and wired. chooseSubject lets the picker dialog
 * close before the form is driven further. settle runs after each test so that replies still in
 * flight don't spill into the next one.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.newticket;
import com.pelsatec.amoozeshmelli.Activity.show_ticket;

import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** newticket, the contact-us tab: sliders, ticket subjects, a new ticket and the own tickets list. */
public class NewTicketTest extends ServerTest {
    @After
    public void settleRequests() {
        settle();
    }

    static newticket openContactTab(MainActivity main) {
        main.findViewById(R.id.navigation_contact_us).performClick();
        // The status field can exist before it is usable, so the wait covers both its presence and
        // its click listener.
        await(() -> main.findViewById(R.id.status_text_view) != null
                && main.findViewById(R.id.status_text_view).hasOnClickListeners());
        // The tab is the first child fragment of the navigation host, which is reached through the
        // activity's framework FragmentManager.
        return (newticket) main.getFragmentManager().findFragmentById(R.id.main_nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
    }

    static void chooseSubject(newticket form, String name) {
        form.statusText.performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name);
        // Advancing 400 ms on the looper's clock lets the picker dialog close and the chosen
        // subject reach statusText.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void sendsTicketThatTheListThenShows() throws Exception {
        String token = signIn("09121160001");
        MainActivity main = openHome();
        newticket form = openContactTab(main);
        await(() -> form.sliderPager.getAdapter() != null);
        assertEquals(1, form.sliderPager.getAdapter().getCount());
        form.sliderPager.findViewById(R.id.item_image).performClick();
        assertEquals("https://learning-app.example/help", shadowOf(main).getNextStartedActivity().getDataString());
        // The list of the user's tickets stays hidden while there are none.
        assertEquals(View.GONE, form.sliderList.getVisibility());

        chooseSubject(form, "مالی و پرداخت");
        assertEquals("مالی و پرداخت", form.statusText.getText().toString());
        form.titleInput.setText("پرداخت ناموفق");
        form.messageInput.setText("مبلغ کسر شد ولی آزمون فعال نشد");
        form.submitButton.performClick();
        await(() -> "تیکت شما ثبت شد".equals(ShadowToast.getTextOfLatestToast()));
        // A successful send clears the title field.
        assertEquals("", form.titleInput.getText().toString());
        await(() -> form.sliderList.getChildCount() == 1);
        // Rows read as the ticket id, a dash and the title, so the first ticket shows as 1 -
        // followed by its title.
        assertTrue(texts(form.sliderList).contains("1 - پرداخت ناموفق"));
        // The message body is read back from the server's ticket 1 to show that the request
        // carried it.
        assertTrue(call("GET", "/api/v3/user/ticket/1", null, token).contains("مبلغ کسر شد ولی آزمون فعال نشد"));

        tap(form.sliderList, "1 - پرداخت ناموفق");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(show_ticket.class.getName(), open.getComponent().getClassName());
        // The row opens show_ticket with the id as a string extra.
        assertEquals("1", open.getStringExtra("ticket_id"));
    }

    @Test
    public void refusesTicketWithoutSubjectTitleOrText() throws Exception {
        String token = signIn("09121160002");
        newticket form = openContactTab(openHome());
        form.titleInput.setText("عنوان");
        form.messageInput.setText("متن تیکت");
        form.submitButton.performClick();
        assertEquals("لطفا موضوع را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        chooseSubject(form, "پشتیبانی فنی");
        // A one-letter title counts as missing, and so does the one-letter message below. Checks
        // run subject, then title, then text, so each toast names the first field that fails.
        form.titleInput.setText("ع");
        form.submitButton.performClick();
        assertEquals("لطفا عنوان تیکت را بنویسید", ShadowToast.getTextOfLatestToast());
        form.titleInput.setText("عنوان");
        form.messageInput.setText("م");
        form.submitButton.performClick();
        assertEquals("لطفا متن تیکت را بنویسید", ShadowToast.getTextOfLatestToast());
        // After the refusals the button stays enabled and the server's ticket list is empty, so
        // nothing was sent.
        assertTrue(form.submitButton.isEnabled());
        assertEquals("[]", call("GET", "/api/v3/user/ticket", null, token));
    }

    @Test
    public void leavingTheContactTabStopsItsSliderTimer() throws Exception {
        signIn("09121160003");
        MainActivity main = openHome();
        // A snapshot of threads taken before the tab opens, so only the timer this tab starts is
        // picked out below.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        newticket form = openContactTab(main);
        await(() -> form.sliderPager.getAdapter() != null);
        List<Thread> timers = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-") && !before.contains(t)).collect(Collectors.toList());
        assertEquals(1, timers.size());
        main.findViewById(R.id.navigation_home).performClick();
        // Switching to home must end that very thread, not merely some timer.
        await(() -> !timers.get(0).isAlive());
    }
}
