/*
 * Tests the support ticket screens with tickets created through the server API. Tickets are
 * listed, opened, answered with text and an attached file, and still shown when their status
 * colour is empty. Robolectric only records started activities, so each screen is built by hand
 * from the intent the previous one started, in the order home, list, ticket. The last test ends
 * the session before the list opens and expects a return to sign-in with the stored token cleared.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Login;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.newticket;
import com.pelsatec.amoozeshmelli.Activity.show_ticket;
import com.pelsatec.amoozeshmelli.Activity.tickets;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class TicketsTest extends ServerTest {
    @Test
    public void opensTicketFromListAndRepliesWithTextAndFile() throws Exception {
        String token = signIn("09121150001");
        call("POST", "/api/v3/user/ticket/store", "ticket_subject_id=1&title=پخش ویدیو&text=ویدیو پخش نمی شود", token);
        MainActivity main = openHome();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.sliderPager)).getChildAt(0)).findViewById(R.id.item_image).performClick();
        tickets list = Robolectric.buildActivity(tickets.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> list.ticketList.getChildCount() == 1);
        View row = list.ticketList.getChildAt(0);
        // A row's title reads as the ticket id, " - ", then the title.
        assertTrue(((TextView) row.findViewById(R.id.ticket_title)).getText().toString().endsWith(" - پخش ویدیو"));
        row.performClick();

        show_ticket ticket = Robolectric.buildActivity(show_ticket.class, shadowOf(list).getNextStartedActivity()).setup().get();
        await(() -> ticket.titleText.getText().toString().equals("پخش ویدیو"));
        assertEquals("ویدیو پخش نمی شود", ticket.messageText.getText().toString());

        File picked = new File(ticket.getCacheDir(), "screen.png");
        // Three bytes are enough to attach; the contents are never checked.
        Files.write(picked.toPath(), new byte[] {1, 2, 3});
        ticket.attachmentButtonLayout.performClick();
        // The attachment button starts a document picker and waits for its result.
        Intent picker = shadowOf(ticket).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // Answering with a file URI to the cached file acts as the user's pick.
        shadowOf(ticket).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked file shows as one pending entry before sending.
        await(() -> ticket.fileListLayout.getChildCount() == 1);

        ticket.replyInput.setText("هنوز پخش نمی شود");
        ticket.sendButton.performClick();
        await(() -> ticket.answerList.getChildCount() == 1);
        View reply = ticket.answerList.getChildAt(0);
        assertEquals("هنوز پخش نمی شود", ((TextView) reply.findViewById(R.id.msg_text)).getText().toString());
        // The reply carries the one attached file.
        assertEquals(1, ((ViewGroup) reply.findViewById(R.id.msg_files)).getChildCount());
        // A successful send clears the input.
        assertEquals("", ticket.replyInput.getText().toString());
    }

    @Test
    public void replyShorterThanThreeLettersIsNotSent() throws Exception {
        String token = signIn("09121150002");
        String id = new org.json.JSONObject(call("POST", "/api/v3/user/ticket/store", "ticket_subject_id=2&title=پرداخت&text=پرداخت انجام نشد", token)).getString("id");
        openHome();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), show_ticket.class).putExtra("ticket_id", id);
        show_ticket ticket = Robolectric.buildActivity(show_ticket.class, open).setup().get();
        await(() -> ticket.titleText.getText().toString().equals("پرداخت"));
        // Two letters, below the three-letter minimum.
        ticket.replyInput.setText("نه");
        ticket.sendButton.performClick();
        assertEquals("لطفا متن تیکت را بنویسید", ShadowToast.getTextOfLatestToast());
        // The button remains enabled for another try.
        assertTrue(ticket.sendButton.isEnabled());
        // The server holds no answers for the ticket.
        assertTrue(call("GET", "/api/v3/user/ticket/" + id, null, token).contains("\"ticket_answers\":[]"));
    }

    @Test
    public void ticketWhoseStatusHasNoColourShowsAndOpens() throws Exception {
        String token = signIn("09121150004");
        String id = new org.json.JSONObject(call("POST", "/api/v3/user/ticket/store", "ticket_subject_id=3&title=آزمون فصل دو&text=پاسخ سوال ۳ اشتباه است", token)).getString("id");
        // Clears the ticket's status colour on the server, so every screen must cope with an empty
        // colour.
        server.ticketStatusColor(Integer.parseInt(id), "");
        MainActivity main = openHome();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.sliderPager)).getChildAt(0)).findViewById(R.id.item_image).performClick();
        tickets list = Robolectric.buildActivity(tickets.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> list.ticketList.getChildCount() == 1);
        assertEquals("در انتظار پاسخ", ((TextView) list.ticketList.getChildAt(0).findViewById(R.id.ticket_status)).getText().toString());
        list.ticketList.getChildAt(0).performClick();

        show_ticket ticket = Robolectric.buildActivity(show_ticket.class, shadowOf(list).getNextStartedActivity()).setup().get();
        await(() -> ticket.titleText.getText().toString().equals("آزمون فصل دو"));
        assertEquals("در انتظار پاسخ", ticket.statusText.getText().toString());
        // The reply button still has its listener, so the screen finished setting up despite the
        // empty colour.
        assertTrue(ticket.sendButton.hasOnClickListeners());

        // The contact tab's list must show the same ticket with the same status text.
        newticket form = NewTicketTest.openContactTab(main);
        await(() -> form.sliderList.getChildCount() == 1);
        assertEquals("در انتظار پاسخ", ((TextView) form.sliderList.getChildAt(0).findViewById(R.id.ticket_status)).getText().toString());
        // Tapping the row found by its text starts the ticket screen with the id as its extra.
        tap(form.sliderList, id + " - آزمون فصل دو");
        assertEquals(id, shadowOf(main).getNextStartedActivity().getStringExtra("ticket_id"));
    }

    @Test
    public void endedSessionSendsTheUserToSignIn() throws Exception {
        String token = signIn("09121150003");
        openHome();
        // The token is logged out on the server after home has loaded, so the list's request is
        // refused.
        call("GET", "/api/v3/user/logout", null, token);
        tickets list = Robolectric.buildActivity(tickets.class).setup().get();
        await(list::isFinishing);
        assertEquals(Login.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // The default "-" tells a token cleared to empty apart from a missing key.
        assertEquals("", prefs().getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
    }
}
