/*
 * Moves Single to a chosen item by writing its static position fields and then calling
 * showQuestion on the adapter's activity.
 */
package app.task;

import app.telvoza.ui.SectionListAdapter;

import com.pelsatec.amoozeshmelli.Activity.Single;

/**
 * Runs 200 ms after an item of Single's "choose part" sheet was tapped (code 1): the sheet closes
 * and the chosen item is shown from its start.
 */
public final class DelayedItemAction implements Runnable {

    public final SectionListAdapter adapter;
    public final int position;
    public final int code;

    public DelayedItemAction(SectionListAdapter adapter, int position, int code) {
        this.adapter = adapter;
        this.position = position;
        this.code = code;
    }

    @Override
    public void run() {
        Single activity = adapter.activity;
        activity.dialog.dismiss();
        // Both fields are written before showQuestion is called. They are static, so the values
        // are shared by every Single.
        Single.questionIndex = position;
        Single.lastPosition = 0;
        activity.showQuestion();
    }
}
