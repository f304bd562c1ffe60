/*
 * Drives the Single lesson player against seeded parts. The part helper buys a part for free,
 * opens home, starts Single with the part's extras, and waits for the counter to show the item
 * count. score walks part 1 through video, question and final video, then returns the verdict and
 * final dialog texts joined, which the tests search for the verdict and the percentage. Other
 * tests cover a picture question followed by a worded one, sending a comment, and buying the
 * part's quiz from the wallet. Single.questionIndex is static and is reset before every start, so
 * one test's position does not carry into the next.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.pelsatec.amoozeshmelli.Activity.Single;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Single: part 1 of the seed is a video, its question ("۲ و ۳" is right), and a last video; part 4
 * alternates videos with a picture question and two worded ones.
 */
public class SingleTest extends ServerTest {
    /** Takes the free part 1, as videolist's "free" dialog does, and opens it as videolist does. */
    static Single part(String token) throws Exception {
        // Part 1 sits under subject 1, lesson 1, and has three items.
        return part(token, "1", "1", "1", "3");
    }

    static Single part(String token, String part, String subject, String lesson, String items) throws Exception {
        // Both wallet flags are 0, so the purchase only succeeds for a free section; the response
        // is not checked.
        call("POST", "/api/v3/buy_section", "section_id=" + part + "&pay_with_wallet=0&pay_with_gift_wallet=0", token);
        openHome();
        // Static, so without this reset a previous test's question position would carry over.
        Single.questionIndex = 0;
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Single.class).putExtra("partid", part)
                .putExtra("teacher_name", "استاد رضایی").putExtra("sid", subject).putExtra("lid", lesson);
        Single single = Robolectric.buildActivity(Single.class, start).setup().get();
        // The counter's total is the item count passed in, and a matching total shows the part's
        // data has loaded.
        await(() -> single.partCounterText.getText().toString().equals("قسمت 1 از " + items));
        return single;
    }

    /** Watches the first video, answers, watches the last one: the section ends with the score. */
    static String score(Single single, int option) {
        // Calling the video's completion listener directly ends the video without any playback.
        shadowOf(single.videoView).getOnCompletionListener().onCompletion(null);
        clickDialog("قسمت بعد");
        assertEquals("قسمت 2 از 3", single.partCounterText.getText().toString());
        // Submitting with no option chosen only toasts, and the question stays on screen.
        single.submitCard.performClick();
        assertEquals("لطفا یک گزینه را انتخاب نمایید", ShadowToast.getTextOfLatestToast());
        (option == 2 ? single.option2Layout : single.option4Layout).performClick();
        single.submitCard.performClick();
        // The verdict dialog is read before it is closed, since the next dialog replaces it.
        String verdict = dialogText();
        clickDialog("قسمت بعد");
        shadowOf(single.videoView).getOnCompletionListener().onCompletion(null);
        await(() -> dialogText().contains("درصد"));
        // Joining both texts lets a test look for the verdict and the score in one string.
        return verdict + dialogText();
    }

    @Test
    public void watchingAndARightAnswerEndTheSectionWithFullScore() throws Exception {
        String shown = score(part(signIn("09121160001")), 2);
        assertTrue(shown, shown.contains("پاسخ صحیح") && shown.contains("با نمره 100.0 درصد"));
    }

    /** A wrong answer costs a third of a right one: alone it scores -33.3. */
    @Test
    public void wrongAnswerLowersTheScore() throws Exception {
        // A single wrong answer at a third of 100 gives -100/3, shown to one decimal as -33.3.
        String shown = score(part(signIn("09121160002")), 4);
        assertTrue(shown, shown.contains("پاسخ اشتباه") && shown.contains("با نمره -33.3 درصد"));
    }

    /**
     * Part 4 asks a question told by its picture alone (no title, first option without text), then
     * one told in words: the second shows its title and first option, and no picture.
     */
    @Test
    public void aTitledQuestionAfterAPictureOneShowsItsOwnTextAndNoPicture() throws Exception {
        // Part 4 lies under subject 3, lesson 2, and has seven items.
        Single single = part(signIn("09121160005"), "4", "3", "2", "7");
        shadowOf(single.videoView).getOnCompletionListener().onCompletion(null);
        clickDialog("قسمت بعد");
        assertFalse(single.questionTitle.isShown());
        assertFalse(single.option1Text.isShown());
        // The picture loads asynchronously, so the image is checked only after its drawable
        // arrives.
        await(() -> single.questionImage.getDrawable() != null);
        assertTrue(single.questionImage.isShown());
        // Any option will do; the test only needs to move past the picture question.
        single.option3Layout.performClick();
        single.submitCard.performClick();
        clickDialog("قسمت بعد");
        shadowOf(single.videoView).getOnCompletionListener().onCompletion(null);
        clickDialog("قسمت بعد");
        // Video, picture question, video: the worded question is item 4.
        assertEquals("قسمت 4 از 7", single.partCounterText.getText().toString());
        assertTrue(single.questionTitle.isShown());
        assertEquals("یکای سرعت در SI کدام است؟", single.questionTitle.getText().toString());
        assertTrue(single.option1Text.isShown());
        assertEquals("m/s", single.option1Text.getText().toString());
        assertFalse(single.questionImage.isShown());
    }

    @Test
    public void commentIsSentForApproval() throws Exception {
        String token = signIn("09121160003");
        Single single = part(token);
        // The floating button opens the comment dialog.
        single.fab.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.comment_text)).setText("مثال دیگری هم بزنید");
        ShadowDialog.getLatestDialog().findViewById(R.id.comment_send).performClick();
        await(() -> "نظر شما با موفقیت ثبت شد و پس از تایید نمایش داده میشود".equals(ShadowToast.getTextOfLatestToast()));
        // The server's comment list for part 1 must now hold the sent text.
        assertTrue(call("GET", "/api/v2/comment/1", null, token).contains("مثال دیگری هم بزنید"));
    }

    /** The part's quiz is bought with the wallet; the part reloads and the quiz then opens. */
    @Test
    public void buysThePartQuizWithTheWalletThenOpensIt() throws Exception {
        String token = signIn("09121160004");
        VideoCoursesTest.topUp(token, 10000);
        Single single = part(token);
        // Waits until the stored balance shows the 10,000 top-up before paying.
        await(() -> "10000".equals(prefs().getString("nvbe73524wdyc8rgto95ht9h6it", "")));
        single.replayCard.performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.cbWallet).performClick();
        buy.findViewById(R.id.btnPay).performClick();
        // The success dialog reloads the part: its quiz then reads as paid.
        await(() -> single.hasPaid);
        // 10,000 less the quiz price leaves 5,000, so the wallet paid 5,000.
        assertEquals(5000, new org.json.JSONObject(call("POST", "/api/v2/profile", null, token)).getJSONObject("data").getInt("wallet"));
        single.replayCard.performClick();
        // Now that the quiz reads as paid, the same card starts the quiz instead of the buy
        // dialog.
        Intent quiz = shadowOf(single).getNextStartedActivity();
        assertEquals(Quiz.class.getName(), quiz.getComponent().getClassName());
        // The quiz of part 1 has id 3 in the seed.
        assertEquals("3", quiz.getStringExtra("qid"));
    }
}
