/*
 * Runs on the UI thread to update the login screen's resend link. Mode 0 shows the SMS wait text
 * with the current timerAuthCount. Any other mode ends the countdown, restores full opacity and
 * makes the link clickable.
 */
package app.telvoza.ui;

public final class CountdownUiUpdater implements Runnable {
    public final int mode;
    public final LoginCountdownTask owner;

    public CountdownUiUpdater(LoginCountdownTask owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                owner.login.ReVerify.setText("در صورت دریافت نکردن پیامک بعد از " + owner.login.timerAuthCount + " ثانیه اینجا کلیک کنید ");
                return;
            default:
                owner.login.ReVerify.setAlpha(1.0F);
                owner.login.timerAuth.cancel();
                owner.login.ReVerify.setText("در صورت دریافت نکردن پیامک اینجا کلیک کنید");
                // Mode 0 of MultiActionClickListener reaches the Login through this updater's
                // owner.
                owner.login.ReVerify.setOnClickListener(new MultiActionClickListener(0, this));
                return;
        }
    }
}
