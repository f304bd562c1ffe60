package app.telvoza.ui;

import android.view.View;

import java.io.IOException;

    /**
     * نمایش پیام خطا روی تردِ اصلی UI
     */
    public final class ErrorDisplayTask implements Runnable {
        public final RetryTask task;
        public final IOException error;
        /**
         * Selects the branch in run(). Every value currently takes the same path.
         */
        public final int kind;

        public ErrorDisplayTask(RetryTask task, IOException error, int kind) {
            this.kind = kind;
            this.task = task;
            this.error = error;
        }

        /**
         * This touches the owner's views, so it has to run on the UI thread. It appends the
         * exception text to the message, makes the label visible, then notifies the owner.
         */
        @Override
        public final void run() {
            switch (kind) {
                case 0:
                    task.owner.errorText.setText("بروز خطا در آپلود، لطفا مجددا سعی کنید\n".concat(error.toString()));
                    task.owner.errorText.setVisibility(View.VISIBLE);
                    task.owner.onUploadError();
                    return;
                default:
                    task.owner.errorText.setText("بروز خطا در آپلود، لطفا مجددا سعی کنید\n".concat(error.toString()));
                    task.owner.errorText.setVisibility(View.VISIBLE);
                    task.owner.onUploadError();
                    return;
            }
        }
    }
