package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.pelsatec.amoozeshmelli.Utils.pts;

import org.junit.Test;
import org.robolectric.Robolectric;

public class QuizTabTest extends ServerTest {
    static MainActivity openQuizTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_quiz).performClick();
        await(() -> main.findViewById(R.id.quiz_container) != null);
        return main;
    }

    @Test
    public void buysFreeQuizThenStartsIt() {
        signIn("09121110101");
        MainActivity main = openQuizTab();
        RecyclerView list = main.findViewById(R.id.btn_mic);
        await(() -> list.getChildCount() > 0);
        System.out.println("ROW " + texts(list.getChildAt(0)));
        list.getChildAt(0).performClick();
        System.out.println("DLG " + dialogText());
        main.findViewById(R.id.pyyButton);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.findViewById(R.id.pyyButton).performClick();
        await(() -> dialogText().contains("آزمون با موفقیت خریداری شد"));
        await(() -> texts(list.getChildAt(0)).contains("خریداری شده!"));
        list.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Quiz.class.getName(), next.getComponent().getClassName());
    }
}
