/*
 * Drives the lesson-to-part screens under Robolectric against the test server, tapping rows by
 * their text as a user would. Robolectric does not start the next activity itself, so each step
 * reads the Intent the current screen started and builds the next activity from it, with the
 * extras the app set. parts() chains Home, Teachers, SubjectsActivity and videolist for the
 * purchase tests, while the first test walks the same path by hand. Server state is read back
 * through call() on the API.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Single;
import com.pelsatec.amoozeshmelli.Activity.SubjectsActivity;
import com.pelsatec.amoozeshmelli.Activity.Teachers;
import com.pelsatec.amoozeshmelli.Activity.videolist;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Teachers, SubjectsActivity and videolist: from a lesson tile to the parts of a subject. */
public class VideoCoursesTest extends ServerTest {
    /**
     * Only ever matched as a substring of the list's text, after the wallet purchase.
     */
    static final String WATCH = "\u0645\u0634\u0627\u0647\u0640\u062f\u0647";

    /** Home's lesson tile, then the teacher row, then the subject row, as a user taps them. */
    static videolist parts(String lesson, String teacher, String subject) {
        MainActivity main = openHome();
        tap(main.findViewById(R.id.lessonsList), lesson);
        Teachers teachers = Robolectric.buildActivity(Teachers.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Each tap first waits on the row's text, so the tap finds a loaded row.
        await(() -> texts(teachers.contentView).contains(teacher));
        tap(teachers.contentView, teacher);
        SubjectsActivity subjects = Robolectric.buildActivity(SubjectsActivity.class, shadowOf(teachers).getNextStartedActivity()).setup().get();
        await(() -> texts(subjects.subjectList).contains(subject));
        tap(subjects.subjectList, subject);
        Intent next = shadowOf(subjects).getNextStartedActivity();
        videolist list = Robolectric.buildActivity(videolist.class, next).setup().get();
        // Waits only for a non-empty list; callers check what the rows say.
        await(() -> list.recyclerView.getChildCount() > 0);
        return list;
    }

    @Test
    public void lessonTeacherAndSubjectLeadToTheParts() {
        // Numbers …0001, …0003 and …0002 give each test its own user, so the wallet test's top-up
        // and purchase land on a user the others don't read.
        signIn("09121150001");
        MainActivity main = openHome();
        // Walked by hand rather than through parts(), to check each screen's rows and titles on
        // the way.
        tap(main.findViewById(R.id.lessonsList), "فیزیک");
        Teachers teachers = Robolectric.buildActivity(Teachers.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> teachers.globalTeacherList.getChildCount() == 1);
        assertEquals("فیزیک", teachers.titleView.getText().toString());
        assertEquals(0, teachers.teacherList.getChildCount());
        tap(teachers.globalTeacherList, "استاد کریمی");

        SubjectsActivity subjects = Robolectric.buildActivity(SubjectsActivity.class, shadowOf(teachers).getNextStartedActivity()).setup().get();
        await(() -> subjects.subjectList.getChildCount() == 2);
        assertEquals("استاد کریمی", subjects.teacherView.getText().toString());
        tap(subjects.subjectList, "فصل ۲: نیرو");

        videolist list = Robolectric.buildActivity(videolist.class, shadowOf(subjects).getNextStartedActivity()).setup().get();
        await(() -> list.recyclerView.getChildCount() == 1);
        assertEquals("فیزیک - فصل ۲: نیرو", list.sectionView.getText().toString());
        String row = texts(list.recyclerView);
        // One row, carrying the part's title, a date and its 20,000 price in Persian digits with
        // comma grouping.
        assertTrue(row, row.contains("جلسه ۱: قوانین نیوتن") && row.contains("1406/01/15") && row.contains("۲۰,۰۰۰"));
    }

    /** A part not open yet, with a gift price: the dialog quotes the same total as its pay button. */
    @Test
    public void lockedPartQuotesTheTotalOfItsButton() {
        signIn("09121150003");
        videolist list = parts("فیزیک", "استاد کریمی", "فصل ۲: نیرو");
        tap(list.recyclerView, "جلسه ۱: قوانین نیوتن");
        Dialog buy = ShadowDialog.getLatestDialog();
        // The button's 25,000 is the row's 20,000 price plus a 5,000 gift price, and the message
        // must quote that same sum.
        assertTrue(((TextView) buy.findViewById(R.id.tv_350)).getText().toString().contains("۲۵,۰۰۰ تومان"));
        String message = ((TextView) buy.findViewById(R.id.dialogmassage)).getText().toString();
        assertTrue(message, message.contains("1406/01/15") && message.contains("با مبلغ ۲۵,۰۰۰ تومان"));
    }

    /** Tops up the user's wallet on the server: a payment the test itself marks paid. */
    static void topUp(String token, int amount) throws Exception {
        // Takes the 'url' of increase_wallet's JSON reply and passes it to server.markPaid, so no
        // payment page is opened; a reply without 'url' makes getString throw.
        server.markPaid(new JSONObject(call("POST", "/api/v2/increase_wallet", "amount=" + amount, token)).getString("url"));
    }

    /**
     * Lists the subject's parts through user_search_section and returns has_paid of the row whose
     * id string equals part, so part is given as "2", not 2; a missing part fails the test.
     */
    static boolean paid(String token, int subject, String part) throws Exception {
        JSONArray rows = new JSONObject(call("POST", "/api/v2/user_search_section", "subject_id=" + subject, token)).getJSONArray("data");
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString("id").equals(part)) {
                return rows.getJSONObject(i).getBoolean("has_paid");
            }
        }
        throw new AssertionError("no part " + part);
    }

    /** The wallet covers 20,000 + 5,000 gift price, so nothing is left to pay: bought, the row turns to "watch", and the part opens. */
    @Test
    public void walletCoversThePartSoItIsBoughtAndOpens() throws Exception {
        String token = signIn("09121150002");
        topUp(token, 30000);
        videolist list = parts("ریاضی", "استاد رضایی", "فصل ۱: معادله درجه دوم");
        assertTrue(texts(list.recyclerView).contains("۲۵,۰۰۰"));
        tap(list.recyclerView, "جلسه ۲: روش دلتا");
        Dialog buy = ShadowDialog.getLatestDialog();
        CheckBox wallet = buy.findViewById(R.id.chCashCheckbox);
        // With 30,000 in the wallet against a 25,000 total, the wallet box must be usable.
        assertTrue(wallet.isEnabled());
        wallet.performClick();
        assertFalse(((TextView) buy.findViewById(R.id.tv_350)).getText().toString().contains("تومان"));
        buy.findViewById(R.id.onlinePaymentOptiont).performClick();
        await(() -> dialogText().contains("خرید موفق"));
        // The row switching to WATCH shows the list was refreshed after the purchase.
        await(() -> texts(list.recyclerView).contains(WATCH));
        clickDialog("نمایش ویدیو");
        Intent single = shadowOf(list).getNextStartedActivity();
        assertEquals(Single.class.getName(), single.getComponent().getClassName());
        // The part id travels as a string extra, "2", the same id paid() looks up under subject 1.
        assertEquals("2", single.getStringExtra("partid"));
        assertTrue(paid(token, 1, "2"));
        // 30,000 topped up minus the 25,000 paid leaves 5,000.
        assertEquals(5000, new JSONObject(call("POST", "/api/v2/profile", null, token)).getJSONObject("data").getInt("wallet"));
    }
}
