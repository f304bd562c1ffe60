package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.pelsatec.amoozeshmelli.Fragments.quiz_maker;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** quiz_maker: a custom quiz from a chosen lesson and chapter with a question count. */
public class QuizMakerTest extends ServerTest {
    @After
    public void settleRequests() {
        settle();
    }

    /** The quiz builder over the home screen, whose lessons list it offers. */
    static quiz_maker openMaker(MainActivity main) {
        quiz_maker maker = new quiz_maker();
        main.getFragmentManager().beginTransaction().add(android.R.id.content, maker).commitNow();
        return maker;
    }

    /** Taps a row of the open picker dialog; the choice lands after the dialog's 400 ms delay. */
    static void pick(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void buildsQuizFromLessonAndChapter() {
        signIn("09121140001");
        MainActivity main = openHome();
        quiz_maker maker = openMaker(main);
        maker.optionOne.performClick();
        pick("فیزیک");
        assertEquals("فیزیک", maker.optionOne.getText().toString());
        await(() -> "انتخاب فصل".equals(String.valueOf(maker.resultText.getHint())));
        maker.resultText.performClick();
        pick("فصل ۲: نیرو");
        maker.inputField.setText("3");
        maker.optionThree.performClick();
        Intent quiz = shadowOf(main).getNextStartedActivity();
        assertEquals(Quiz.class.getName(), quiz.getComponent().getClassName());
        assertEquals("custom", quiz.getStringExtra("flag"));
        assertEquals("2", quiz.getStringExtra("lid"));
        assertEquals("4", quiz.getStringExtra("sid"));
        assertEquals("3", quiz.getStringExtra("count"));
        assertEquals("فیزیک - فصل ۲: نیرو", quiz.getStringExtra("qtitle"));
        Quiz made = org.robolectric.Robolectric.buildActivity(Quiz.class, quiz).setup().get();
        // The chapter has one question in the seed: the quiz is made of it alone.
        await(() -> made.recyclerView.getChildCount() == 1);
    }

    @Test
    public void refusesToStartUntilCountLessonAndChapterAreGiven() {
        signIn("09121140002");
        MainActivity main = openHome();
        quiz_maker maker = openMaker(main);
        maker.optionThree.performClick();
        assertEquals("لطفا تعداد سوالات درخواستی را وارد کنید", ShadowToast.getTextOfLatestToast());
        maker.inputField.setText("0");
        maker.optionThree.performClick();
        assertEquals("لطفا تعداد سوالات درخواستی را وارد کنید", ShadowToast.getTextOfLatestToast());
        maker.inputField.setText("5");
        maker.optionThree.performClick();
        assertEquals("لطفا درس مورد نظر را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        maker.resultText.performClick();
        assertEquals("لطفا ابتدا درس را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        maker.optionOne.performClick();
        pick("ریاضی");
        await(() -> "انتخاب فصل".equals(String.valueOf(maker.resultText.getHint())));
        maker.optionThree.performClick();
        assertEquals("لطفا فصل مورد نظر را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
