/*
 * Bridges a Timer to a Handler: every tick queues the same Runnable.
 */
package app.ui;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Timer tick that hands its work to a Handler, so work on views runs on the handler's (main)
 * thread and not on the Timer's. Used for the sliders (2, 3) and the PDF request polling (1).
 */
public final class HandlerTimerTask extends TimerTask {

    public final Handler handler;
    public final Runnable task;
    public final int code;

    public HandlerTimerTask(Handler handler, Runnable task, int code) {
        this.handler = handler;
        this.task = task;
        this.code = code;
    }

    @Override
    public void run() {
        // post only queues the task, so run returns at once and the Timer's thread never waits on
        // the main thread. Cancelling stops later ticks but not a task already posted.
        handler.post(task);
    }
}
