/*
 * Checks the result screen that follows a finished quiz. finishQuiz buys free quiz 1 for a new
 * user and starts Quiz with complete-quiz extras. It answers two of the seven questions, confirms
 * the end, and builds quiz_result from the intent Quiz started. It returns once the score dialog
 * shows its close button. The tests then check the scores, the row colours, the answer file, a
 * question image and a PDF request for chosen questions, all through the dialogs and lists a user
 * taps.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.pelsatec.amoozeshmelli.Activity.files;
import com.pelsatec.amoozeshmelli.Activity.photo_view;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import java.io.File;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class QuizResultTest extends ServerTest {
    /** Takes free quiz 1 (7 questions): question 1 answered right, question 2 wrong, then ends it. */
    private static quiz_result finishQuiz(String phone) throws Exception {
        String token = signIn(phone);
        // Buying quiz 1 with neither wallet registers it for this user before Quiz asks for its
        // questions.
        call("POST", "/api/v2/buy_quiz", "quiz_id=1&pay_with_wallet=0&pay_with_gift_wallet=0", token);
        openHome();
        // Unlike the quiz maker's custom flag, these extras name the quiz by qid and leave lesson
        // and chapter at 0.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Quiz.class).putExtra("qid", "1").putExtra("flag", "jame")
                .putExtra("sid", "0").putExtra("lid", "0").putExtra("qtitle", "آزمون جامع ریاضی و فیزیک").putExtra("count", "null");
        Quiz quiz = Robolectric.buildActivity(Quiz.class, start).setup().get();
        await(() -> quiz.recyclerView.getChildCount() == 7);
        // By finishQuiz's own note, b is right for the first question and a is wrong for the
        // second. The other five stay unanswered.
        quiz.recyclerView.getChildAt(0).findViewById(R.id.q_option_b).performClick();
        quiz.recyclerView.getChildAt(1).findViewById(R.id.q_option_a).performClick();
        quiz.finishButton.performClick();
        clickDialog("پایان آزمون");
        quiz_result result = Robolectric.buildActivity(quiz_result.class, shadowOf(quiz).getNextStartedActivity()).setup().get();
        await(() -> dialogText().contains("بستن"));
        return result;
    }

    @Test
    public void showsScoresAndMarksThenDownloadsAndOpensTheAnswerFile() throws Exception {
        quiz_result result = finishQuiz("09121140001");
        // The mathematics row's 1, 1 and 4 match one right, one wrong and four unanswered
        // questions. 16.7 is 1 out of those 6 as a percentage.
        assertTrue(dialogText(), dialogText().contains("ریاضی\n1\n1\n4\n16.7\n"));
        assertEquals(7, result.resultList.getChildCount());
        TextView right = result.resultList.getChildAt(1).findViewById(R.id.service_type_selected_title);
        TextView chosen = result.resultList.getChildAt(1).findViewById(R.id.client_service_name_selected);
        // Row 2 is the wrongly answered question. The right option shows in rightColor and the
        // chosen one in wrongColor.
        assertEquals(result.rightColor, right.getCurrentTextColor());
        assertEquals(result.wrongColor, chosen.getCurrentTextColor());

        // The PDF button downloads the answer file, and its open button appears only when the
        // download is done.
        clickDialog("فایل PDF");
        await(() -> dialogText().contains("باز کردن فایل"));
        clickDialog("باز کردن فایل");
        Intent view = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The view intent's last path segment names the downloaded file in the app's files
        // directory. More than 100 bytes shows the file is not empty.
        assertTrue(new File(result.getFilesDir(), view.getData().getLastPathSegment()).length() > 100);
    }

    @Test
    public void questionImageOpensFullScreen() throws Exception {
        quiz_result result = finishQuiz("09121140002");
        clickDialog("بستن");
        // Row 7 is the question with an image, served at /media/question-7.png.
        result.resultList.getChildAt(6).findViewById(R.id.thumbnail).performClick();
        Intent next = shadowOf(result).getNextStartedActivity();
        assertTrue(next.getStringExtra("url").endsWith("/media/question-7.png"));
        photo_view photo = Robolectric.buildActivity(photo_view.class, next).setup().get();
        // A drawable shows that photo_view loaded the image named by the url extra.
        await(() -> photo.photoView.getDrawable() != null);
    }

    @Test
    public void requestsPdfOfChosenQuestionsAndOpensTheList() throws Exception {
        quiz_result result = finishQuiz("09121140003");
        clickDialog("بستن");
        result.pdfButton.performClick();
        clickDialog("شروع انتخاب");
        // A tap on row 1's title and a tap on row 3 itself both choose a question, so questions 1
        // and 3 are chosen.
        result.resultList.getChildAt(0).findViewById(R.id.title).performClick();
        result.resultList.getChildAt(2).performClick();
        result.sendButton.performClick();
        await(() -> dialogText().contains("درخواست PDF ثبت شد"));
        clickDialog("مشاهده لیست");
        assertEquals(files.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        // Reads this user's PDF requests with the token signIn stored, and takes the questions
        // file's address from the first one.
        String questions = new JSONArray(call("GET", "/api/v2/pdf-requests", null, prefs().getString("bcvxcsdf374yrhdczsq327t9087gav", "")))
                .getJSONObject(0).getString("questions");
        // The address is absolute, so the server's prefix is cut off before call adds it again.
        String pdf = call("GET", questions.substring(server.url().length()), null, null);
        // The file numbers questions 1 and 3 as entries 1 and 2 and has no third entry.
        assertTrue(pdf.contains("1. Question #1 ") && pdf.contains("2. Question #3 ") && !pdf.contains("3. "));
    }

    @Test
    public void pdfRequestWithEveryChoiceTakenBackShowsTheServerRefusal() throws Exception {
        quiz_result result = finishQuiz("09121140004");
        clickDialog("بستن");
        result.pdfButton.performClick();
        clickDialog("شروع انتخاب");
        // Two taps on one row choose it and take it back, leaving nothing chosen. The app still
        // sends the request, and the server's refusal shows in the error dialog.
        result.resultList.getChildAt(0).performClick();
        result.resultList.getChildAt(0).performClick();
        result.sendButton.performClick();
        await(() -> dialogText().contains("بروز خطا در ساخت pdf"));
        assertTrue(dialogText().contains("هیچ سوالی انتخاب نشده است"));
    }
}
