/*
 * Drives the quiz maker page of the quiz tab as a user would. Each test signs in its own phone
 * number, reaches the page through QuizTabTest.openQuizPage and keeps the page's four views in
 * fields for the test body. A lesson must be picked before the chapter picker will open, and the
 * chapter hint appears only once that lesson's chapters have loaded. Start then either launches
 * Quiz with the choices as extras or refuses with a toast.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Quiz;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** quiz_maker, the quiz tab's page: a custom quiz from a chosen lesson and chapter with a question count. */
public class QuizMakerTest extends ServerTest {
    @After
    public void settleRequests() {
        settle();
    }

    /**
     * Filled by openMaker. The layout ids are used as they stand, so a field's name tells its role
     * and its id does not.
     */
    private TextView lesson, chapter, count;
    private View start;

    /** Signs in and moves to the quiz maker, the quiz tab's page, by its tab in the strip. */
    private MainActivity openMaker(String phone) {
        // A separate phone per test gives each test its own user on the backend.
        signIn(phone);
        MainActivity main = QuizTabTest.openQuizPage("آزمون ساز");
        lesson = main.findViewById(R.id.button_title);
        chapter = main.findViewById(R.id.resetButton);
        count = main.findViewById(R.id.input_quiz_name);
        start = main.findViewById(R.id.btn_submit_quiz);
        return main;
    }

    /** Taps a row of the open picker dialog; the choice lands after the dialog's 400 ms delay. */
    static void pick(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // Advances the main looper's clock by the 400 ms, because the picker posts the choice with
        // a delay instead of setting it at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void buildsQuizFromLessonAndChapter() {
        MainActivity main = openMaker("09121140001");
        lesson.performClick();
        pick("فیزیک");
        assertEquals("فیزیک", lesson.getText().toString());
        // The hint shows that the chosen lesson's chapters have come back. Tapping chapter before
        // that would show the pick-a-lesson-first toast instead of the picker.
        await(() -> "انتخاب فصل".equals(String.valueOf(chapter.getHint())));
        chapter.performClick();
        pick("فصل ۲: نیرو");
        count.setText("3");
        start.performClick();
        Intent quiz = shadowOf(main).getNextStartedActivity();
        assertEquals(Quiz.class.getName(), quiz.getComponent().getClassName());
        assertEquals("custom", quiz.getStringExtra("flag"));
        // These are the backend's ids for the picked lesson (2) and chapter (4). The count and
        // title extras carry the typed text and the two names joined with " - ".
        assertEquals("2", quiz.getStringExtra("lid"));
        assertEquals("4", quiz.getStringExtra("sid"));
        assertEquals("3", quiz.getStringExtra("count"));
        assertEquals("فیزیک - فصل ۲: نیرو", quiz.getStringExtra("qtitle"));
        // Building Quiz from the very intent checks that these extras are enough for it to load
        // its questions.
        Quiz made = Robolectric.buildActivity(Quiz.class, quiz).setup().get();
        // The chapter has one question in the seed: the quiz is made of it alone.
        await(() -> made.recyclerView.getChildCount() == 1);
    }

    @Test
    public void refusesToStartUntilCountLessonAndChapterAreGiven() {
        MainActivity main = openMaker("09121140002");
        start.performClick();
        assertEquals("لطفا تعداد سوالات درخواستی را وارد کنید", ShadowToast.getTextOfLatestToast());
        // Zero counts as no count, so the same toast comes back.
        count.setText("0");
        start.performClick();
        assertEquals("لطفا تعداد سوالات درخواستی را وارد کنید", ShadowToast.getTextOfLatestToast());
        count.setText("5");
        start.performClick();
        assertEquals("لطفا درس مورد نظر را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        // With no lesson chosen, the chapter picker refuses to open.
        chapter.performClick();
        assertEquals("لطفا ابتدا درس را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        lesson.performClick();
        pick("ریاضی");
        await(() -> "انتخاب فصل".equals(String.valueOf(chapter.getHint())));
        // Count and lesson are now given, so start fails only on the missing chapter.
        start.performClick();
        assertEquals("لطفا فصل مورد نظر را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        // None of the refused taps started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
