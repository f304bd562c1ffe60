package l;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import r4.IntroductionActivity;
import r4.c_2;
import r4.g;

/**
 * Stand-in for the Introduction library's IntroductionBuilder (obfuscated): n is the activity,
 * m the list of slides (r4.g); a() starts the intro screen over that activity.
 */
public class n1_2 {
    public Activity n;
    public List m;

    public void a() {
        List<g> slides = new ArrayList<>();
        for (Object slide : m) {
            slides.add((g) slide);
        }
        if (slides.isEmpty()) {
            throw new D2.b_2("You must add at least one slide.");
        }
        c_2.v().slides = slides;
        n.startActivityForResult(new Intent(n, IntroductionActivity.class), IntroductionActivity.REQUEST_CODE);
    }
}
