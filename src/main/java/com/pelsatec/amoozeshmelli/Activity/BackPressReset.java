/*
 * Resets the shared static MainActivity.backPressState to 0 whenever it runs, whatever its code.
 */
package com.pelsatec.amoozeshmelli.Activity;

/**
 * Task posted by MainActivity's back handling (code 2): when it runs, 3 s after the first back
 * press, a single press no longer exits.
 */
public final class BackPressReset implements Runnable {

    public final int code;

    public BackPressReset(int code) {
        this.code = code;
    }

    @Override
    public void run() {
        MainActivity.backPressState = 0;
    }
}
