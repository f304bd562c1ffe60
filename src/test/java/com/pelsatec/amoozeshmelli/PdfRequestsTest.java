/*
 * Checks the files screen of PDF requests. Two requests made straight on the server become rows,
 * and the second appears only if the screen refreshes by itself. Tapping the second row's status
 * downloads its PDF into the app's files dir and opens it with a VIEW intent.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.files;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PdfRequestsTest extends ServerTest {
    @Test
    public void listsRequestsRefreshesAndDownloadsAndOpensReadyPdf() throws Exception {
        String token = signIn("09121130001");
        // Requests questions 1 and 2 of quiz 1 before the app opens, so the first load already
        // lists it.
        call("POST", "/api/v2/request/pdf", "quiz_id=1&q=1,2", token);
        MainActivity main = openHome();
        main.findViewById(R.id.navigation_profile).performClick();
        await(() -> main.findViewById(R.id.ordersLayout) != null);
        main.findViewById(R.id.ordersLayout).performClick();
        // The files screen is built from the intent that the orders row started.
        files screen = Robolectric.buildActivity(files.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> screen.fileList.getChildCount() == 1);
        View row = screen.fileList.getChildAt(0);
        assertEquals("آزمون جامع ریاضی و فیزیک", ((TextView) row.findViewById(R.id.txtSubject)).getText().toString());
        // The first row shows its buy area.
        assertEquals(View.VISIBLE, row.findViewById(R.id.buyContainer).getVisibility());

        // This request is made while the screen is open, so the second row appears only through
        // the screen's own reload.
        call("POST", "/api/v2/request/pdf", "quiz_id=1&q=3", token);
        await(() -> screen.fileList.getChildCount() == 2);

        screen.fileList.getChildAt(1).findViewById(R.id.txtStatus).performClick();
        // The download runs asynchronously, so the test waits for the started activity.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().toString().endsWith("-answers.pdf"));
        // The file named by the intent's last path segment must sit in the app's files dir and be
        // over 100 bytes, which proves the PDF was actually written.
        assertTrue(new File(screen.getFilesDir(), view.getData().getLastPathSegment()).length() > 100);
    }
}
