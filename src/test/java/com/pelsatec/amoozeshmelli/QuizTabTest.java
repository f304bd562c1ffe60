/*
 * Exercises the quiz tab of the main screen. It covers the tab strip, which pages a grade gets,
 * buying a complete quiz from the wallet or through the payment page, the budget file, the konkur
 * booklets, and signing out on a revoked session. The static helpers are shared with QuizMakerTest
 * and SampleExamsTest: konkurUser prepares account and settings, openQuizTab and openQuizPage
 * reach a page, and quizzes waits for the list to fill. Every test goes through openHome, so the
 * home tab's requests have settled before the quiz tab is touched.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.pelsatec.amoozeshmelli.Activity.Login;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Quiz;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The quiz tab: its tab strip and pages, the complete quizzes (quiz_jame) and the konkur booklets. */
public class QuizTabTest extends ServerTest {
    @After
    public void settleRequests() {
        settle();
    }

    /** A signed-in user of grade 3 (a konkur grade) whose wallet a paid top-up filled. */
    static String konkurUser(String phone, int wallet) throws Exception {
        String token = signIn(phone);
        call("PUT", "/api/v2/profile/1", "{\"fullName\":\"کاربر کنکور\",\"grade_id\":3,\"city_id\":1}", token);
        // With wallet 0 nothing is topped up. Otherwise the URL increase_wallet answers is marked
        // paid, which fills the wallet on the server.
        if (wallet > 0) {
            server.markPaid(new JSONObject(call("POST", "/api/v2/increase_wallet", "amount=" + wallet, token)).getString("url"));
        }
        // The server change alone is not enough, because the app reads these settings. signIn left
        // them at grade 1 and wallet 0, so they are set to grade 3 and the topped-up amount.
        prefs().edit().putString("c237f9ebsnvsgdf23536243gduw72rte", "3")
                .putString("x587f9ebsflpgvc22536443gduw72dsa", "دوازدهم کنکور")
                .putString("nvbe73524wdyc8rgto95ht9h6it", String.valueOf(wallet)).commit();
        return token;
    }

    static MainActivity openQuizTab() {
        MainActivity main = openHome();
        main.findViewById(R.id.navigation_quiz).performClick();
        // The container exists only once the quiz page has been attached.
        await(() -> main.findViewById(R.id.quiz_container) != null);
        return main;
    }

    /** The quiz tab's page of this title, moved to by its tab in the strip. */
    static MainActivity openQuizPage(String title) {
        MainActivity main = openQuizTab();
        // tap finds the tab's title in the strip and clicks the nearest view that has a listener.
        tap(main.findViewById(R.id.quiz_tab_strip), title);
        return main;
    }

    static View pages(MainActivity main) {
        return main.findViewById(R.id.quiz_container);
    }

    /** The complete quizzes' list, once loaded. */
    static ViewGroup quizzes(MainActivity main) {
        // btn_mic is the id the complete quizzes' list has in the layout.
        ViewGroup list = main.findViewById(R.id.btn_mic);
        await(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void konkurGradeGetsBookletTabAndTapSelectsPage() throws Exception {
        konkurUser("09121130001", 0);
        MainActivity main = openQuizTab();
        ViewGroup strip = main.findViewById(R.id.quiz_tab_strip);
        ViewPager2 pager = main.findViewById(R.id.quiz_container);
        // A konkur grade shows four tabs, and the pager opens at page 1, not 0.
        assertEquals(4, strip.getChildCount());
        assertEquals(1, pager.getCurrentItem());
        tap(strip, "آزمون جامع");
        assertEquals(0, pager.getCurrentItem());
        // The selected tab is drawn at full alpha.
        assertEquals(1f, strip.getChildAt(0).getAlpha(), 0);
        tap(strip, "جزوات کنکور");
        // The booklet tab leads back to page 1, the page the tab opened on.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void buysQuizWithWalletThenStartsIt() throws Exception {
        String token = konkurUser("09121130003", 25000);
        MainActivity main = openQuizTab();
        ViewGroup list = quizzes(main);
        tap(list, "آزمون جامع کنکور");
        // The price dialog shows 20,000 against the 25,000 konkurUser put in the wallet.
        assertTrue(dialogText().contains("مـبــلغ پیش گشایش : ۲۰,۰۰۰ تومان"));
        // Choosing the wallet option makes pyyButton pay from the wallet instead of opening the
        // payment page.
        clickDialog("کیف پول : ۲۵,۰۰۰");
        ShadowDialog.getLatestDialog().findViewById(R.id.pyyButton).performClick();
        await(() -> dialogText().contains("آزمون با موفقیت خریداری شد"));
        await(() -> texts(list).contains("خریداری شده!"));
        // 25,000 less the 20,000 price leaves 5,000 on the server.
        assertTrue(call("POST", "/api/v2/profile", "", token).contains("\"wallet\":5000"));
        // Once bought, the quiz starts Quiz instead of showing the price dialog.
        tap(list, "آزمون جامع کنکور");
        Intent quiz = shadowOf(main).getNextStartedActivity();
        assertEquals(Quiz.class.getName(), quiz.getComponent().getClassName());
        assertEquals("2", quiz.getStringExtra("qid"));
        assertEquals("jame", quiz.getStringExtra("flag"));
    }

    @Test
    public void quizBeyondBalanceOpensPaymentPageWhosePaymentBuysIt() throws Exception {
        konkurUser("09121130004", 0);
        MainActivity main = openQuizTab();
        tap(quizzes(main), "آزمون جامع کنکور");
        // With an empty wallet, paying starts a view intent for the payment page.
        ShadowDialog.getLatestDialog().findViewById(R.id.pyyButton).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        // Marking that URL paid completes the purchase, and a freshly opened tab then lists the
        // quiz as bought.
        assertTrue(server.markPaid(pay.getDataString()));
        assertTrue(texts(quizzes(openQuizTab())).contains("خریداری شده!"));
    }

    @Test
    public void budgetFileDownloadsThenOpens() {
        signIn("09121130005");
        MainActivity main = openQuizTab();
        // Grade 1 gets three tabs and no booklet tab, unlike konkur grade 3.
        assertEquals("آزمون جامع\nآزمون ساز\nنمونه سوال\n", texts(main.findViewById(R.id.quiz_tab_strip)));
        View file = main.findViewById(R.id.payButton);
        // The file button becomes visible only once its reply has come.
        await(() -> file.getVisibility() == View.VISIBLE);
        file.performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().toString().startsWith("content://"));
        // The file is stored in the files directory under its own name and opened through a
        // content URI.
        assertTrue(new java.io.File(main.getFilesDir(), "budget-1403.pdf").length() > 100);
        // A second tap opens the stored file again, and the intent carries the same URI.
        file.performClick();
        assertEquals(open.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void buysBookletThenDownloadsAndOpensIt() throws Exception {
        konkurUser("09121130006", 12000);
        MainActivity main = openQuizTab();
        View pages = pages(main);
        await(() -> texts(pages).contains("\nکنکور ۱۴۰۳\n"));
        tap(pages, "کنکور ۱۴۰۳");
        await(() -> texts(pages).contains("\nفیزیک\n"));
        tap(pages, "ریاضی");
        // The booklet's 12,000 price equals the wallet konkurUser filled.
        await(() -> texts(pages).contains("12,000 تومان"));
        tap(pages, "تست‌های طبقه‌بندی ریاضی");
        clickDialog("کیف پول : ۱۲,۰۰۰");
        clickDialog("پرداخت");
        await(() -> dialogText().contains("خرید موفق"));
        clickDialog("دانلود فایل");
        // The price label is gone as soon as the purchase is made, while the download is still
        // running.
        assertTrue(!texts(pages).contains("12,000 تومان"));
        await(() -> dialogText().contains("باز کردن فایل"));
        clickDialog("باز کردن فایل");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().toString().startsWith("content://"));
        // Tapping the bought booklet again opens the stored file at the same URI.
        tap(pages, "تست‌های طبقه‌بندی ریاضی");
        assertEquals(open.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void revokedSessionSignsOutFromQuizList() throws Exception {
        String token = signIn("09121130008");
        MainActivity main = openHome();
        // The token is revoked on the server while the app still holds it. The quiz list's request
        // then fails, the app records "out" and starts Login.
        call("GET", "/api/v3/user/logout", null, token);
        main.findViewById(R.id.navigation_quiz).performClick();
        await(() -> "out".equals(prefs().getString("bcrws5428867574ehbeyrhjt664hyy7", "")));
        assertEquals(Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
