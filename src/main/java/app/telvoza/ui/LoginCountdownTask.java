/*
 * A timer task that ticks the login SMS countdown. Each run posts a mode 0 text update to the UI
 * thread. Once timerAuthCount reaches 0 it also posts the mode 1 finishing update, and every run
 * then decrements the count.
 */
package app.telvoza.ui;

import com.pelsatec.amoozeshmelli.Activity.Login;

import java.util.TimerTask;

public final class LoginCountdownTask extends TimerTask {
    public final Login login;

    public LoginCountdownTask(Login login) {
        this.login = login;
    }

    @Override
    public final void run() {
        CountdownUiUpdater updater = new CountdownUiUpdater(this, 0);
        login.runOnUiThread(updater);

        if (login.timerAuthCount == 0) {
            CountdownUiUpdater updater2 = new CountdownUiUpdater(this, 1);
            login.runOnUiThread(updater2);
        }
        login.timerAuthCount--;
    }
}
