/*
 * Moves one slider by one page each time it runs, back and forth between page 0 and lastPage. code
 * picks the host type and its sliderPager.
 */
package tasks;

import com.pelsatec.amoozeshmelli.Activity.newticket;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

/**
 * One step of an auto-advancing slider: 2 is the slider of newticket, 3 the one of Tab_home. The
 * slider runs forward ("jolo") to its last page, then back to the first, and so on; position and
 * direction live in the shared one-element arrays.
 */
public final class SliderRunnable implements Runnable {

    public final Object fragment;
    /**
     * This is a one-element array shared with whoever posts this runnable, so each run continues
     * from the page and direction the last run left.
     */
    public final int[] position;
    public final String[] direction;
    public final int lastPage;
    public final int code;

    public SliderRunnable(Object fragment, int[] position, String[] direction, int lastPage, int code) {
        this.fragment = fragment;
        this.position = position;
        this.direction = direction;
        this.lastPage = lastPage;
        this.code = code;
    }

    @Override
    public void run() {
        // With lastPage 0 or less there is nowhere to move, so the slider is left alone.
        if (lastPage <= 0) {
            return;
        }
        // The direction is only ever "jolo" or "aghab" here; any other value is treated like
        // "aghab".
        if (direction[0].equals("jolo")) {
            position[0]++;
            // With lastPage 2 and position 0 going forward, the pages go 1, then 2, where the
            // direction flips, then 1, then 0, where it flips back.
            if (position[0] >= lastPage) {
                position[0] = lastPage;
                direction[0] = "aghab";
            }
        } else {
            position[0]--;
            if (position[0] <= 0) {
                position[0] = 0;
                direction[0] = "jolo";
            }
        }
        switch (code) {
            case 2:
                ((newticket) fragment).sliderPager.setCurrentItem(position[0]);
                return;
            // Any code other than 2 is treated as Tab_home.
            default:
                ((Tab_home) fragment).sliderPager.setCurrentItem(position[0]);
                return;
        }
    }
}
