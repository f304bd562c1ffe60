package androidx.emoji2.text;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;

/**
 * Task posted by MainActivity's back handling (code 2): when it runs, 3 s after the first back
 * press, a single press no longer exits.
 */
public final class l_2 implements Runnable {

    public final int code;

    public l_2(int code) {
        this.code = code;
    }

    @Override
    public void run() {
        MainActivity.backPressState = 0;
    }
}
