/*
 * Buys sample-exam PDFs of the mathematics lesson and opens them. openCategories signs in and, if
 * asked, fills the wallet through a paid top-up. It waits until the app's stored wallet shows that
 * amount, then opens categories_list from the lesson tile. openExams builds exams_list from one
 * category row. One test pays from the wallet and downloads the PDF; the other pays online and
 * finds the PDF bought when the list is opened again.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.categories_list;
import com.pelsatec.amoozeshmelli.Activity.exams_list;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SampleExamsTest extends ServerTest {
    /** Signs in with the wallet topped up by a paid payment, opens the sample exams page of the quiz tab, then the categories of its lesson. */
    private static categories_list openCategories(String phone, int wallet) throws Exception {
        String token = signIn(phone);
        if (wallet > 0) {
            server.markPaid(new JSONObject(call("POST", "/api/v2/increase_wallet", "amount=" + wallet, token)).getString("url"));
        }
        MainActivity main = QuizTabTest.openQuizPage("نمونه سوال");
        // The stored wallet equals the top-up only after the app has read it, so the dialogs below
        // show the new balance.
        await(() -> prefs().getString("nvbe73524wdyc8rgto95ht9h6it", "").equals(String.valueOf(wallet)));
        View lessons = main.findViewById(R.id.main_rv);
        await(() -> texts(lessons).contains("ریاضی"));
        tap(lessons, "ریاضی");
        categories_list cat = Robolectric.buildActivity(categories_list.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The lesson has two categories; rows 0 and 1 are both used below.
        await(() -> cat.categoriesList.getChildCount() == 2);
        return cat;
    }

    private static exams_list openExams(categories_list cat, int row) {
        cat.categoriesList.getChildAt(row).findViewById(R.id.lesson_background).performClick();
        Intent next = shadowOf(cat).getNextStartedActivity();
        exams_list exams = Robolectric.buildActivity(exams_list.class, next).setup().get();
        await(() -> exams.examList.getChildCount() > 0);
        return exams;
    }

    @Test
    public void buysPdfWithWalletThenDownloadsAndOpensIt() throws Exception {
        exams_list exams = openExams(openCategories("09121120001", 10000), 0);
        assertEquals("ریاضی", ((TextView) exams.findViewById(R.id.title_not_list_item)).getText().toString());
        TextView label = exams.examList.getChildAt(1).findViewById(R.id.lesson_price);
        // Row 2 costs 8,000, less than the 10,000 wallet.
        assertEquals("8,000 تومان", label.getText().toString());

        exams.examList.getChildAt(1).findViewById(R.id.lesson_background).performClick();
        assertTrue(dialogText().contains("نمونه سوال ریاضی - دی ۱۴۰۱"));
        // Choosing the wallet option first makes pay take the price from the wallet.
        clickDialog("کیف پول : ۱۰,۰۰۰");
        clickDialog("پرداخت");
        await(() -> dialogText().contains("خرید موفق"));
        clickDialog("دانلود فایل");
        // The label shows the bought state as soon as the purchase is made, before the download
        // ends.
        assertEquals("مشاهده", label.getText().toString());
        // The download is stored under the PDF's title plus .pdf.
        File file = new File(exams.getFilesDir(), "نمونه سوال ریاضی - دی ۱۴۰۱.pdf");
        await(() -> dialogText().contains("باز کردن فایل"));
        assertTrue(file.length() > 100);
        clickDialog("باز کردن فایل");
        Intent view = shadowOf(exams).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().toString().startsWith("content://"));
        // The server records the purchase for category 1 as paid.
        assertTrue(call("GET", "/api/v4/user/sample-exams/pdfs?sample_exam_category_id=1", null,
                prefs().getString("bcvxcsdf374yrhdczsq327t9087gav", "")).contains("\"has_paid\":true"));
    }

    @Test
    public void lowBalanceOpensThePaymentPageWhosePaymentBuysThePdf() throws Exception {
        categories_list cat = openCategories("09121120002", 0);
        exams_list exams = openExams(cat, 1);
        exams.examList.getChildAt(0).findViewById(R.id.lesson_background).performClick();
        // With an empty wallet, paying leads to the low-balance dialog and its online payment
        // button.
        clickDialog("پرداخت");
        await(() -> dialogText().contains("موجودی ناکافی"));
        clickDialog("پرداخت آنلاین");
        Intent pay = shadowOf(exams).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertTrue(server.markPaid(pay.getDataString()));

        // A new exams_list for the same category shows the PDF as bought.
        exams_list again = openExams(cat, 1);
        assertEquals("مشاهده", ((TextView) again.examList.getChildAt(0).findViewById(R.id.lesson_price)).getText().toString());
    }
}
