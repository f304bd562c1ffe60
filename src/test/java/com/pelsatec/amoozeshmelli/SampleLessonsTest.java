/*
 * Adds the nemoone_soal fragment straight onto a signed-in main screen and waits for its two
 * lessons. It then checks the intent a lesson tile starts: categories_list with the lesson's id,
 * title and image address.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.categories_list;
import com.pelsatec.amoozeshmelli.Fragments.nemoone_soal;

import org.junit.After;
import org.junit.Test;

/** nemoone_soal: the grade's sample-exam lessons; a lesson opens its categories. */
public class SampleLessonsTest extends ServerTest {
    @After
    public void settleRequests() {
        settle();
    }

    @Test
    public void lessonTileOpensItsCategories() {
        signIn("09121150001");
        MainActivity main = openHome();
        nemoone_soal lessons = new nemoone_soal();
        // The platform fragment manager adds it over the content view, and commitNow attaches it
        // at once, so its list can be awaited right after.
        main.getFragmentManager().beginTransaction().add(android.R.id.content, lessons).commitNow();
        await(() -> lessons.recyclerView.getChildCount() == 2);
        // The progress bar is hidden once the list has filled.
        assertEquals(View.GONE, lessons.progressBar.getVisibility());
        tap(lessons.recyclerView, "فیزیک");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(categories_list.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("lesson_id"));
        assertEquals("فیزیک", next.getStringExtra("title"));
        // The image address is the server's URL joined to the lesson's image path, so it follows
        // whatever port the server took.
        assertEquals(server.url() + "/media/exam-lesson-2.png", next.getStringExtra("imageUrl"));
    }
}
