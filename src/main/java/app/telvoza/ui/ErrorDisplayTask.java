package app.telvoza.ui;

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

        public ErrorDisplayTask(RetryTask retryTask, IOException iOException, int i) {
            this.kind = i;
            this.task = retryTask;
            this.error = iOException;
        }

        /**
         * This touches the owner's views, so it has to run on the UI thread. It appends the
         * exception text to the message, makes the label visible (0), then notifies the owner.
         */
        @Override
        public final void run() {
            int i = this.kind;
            RetryTask retryTask = this.task;
            IOException iOException = this.error;
            switch (i) {
                case 0:
                    retryTask.owner.errorText.setText("بروز خطا در آپلود، لطفا مجددا سعی کنید\n".concat(iOException.toString()));
                    retryTask.owner.errorText.setVisibility(0);
                    retryTask.owner.onUploadError();
                    return;
                default:
                    retryTask.owner.errorText.setText("بروز خطا در آپلود، لطفا مجددا سعی کنید\n".concat(iOException.toString()));
                    retryTask.owner.errorText.setVisibility(0);
                    retryTask.owner.onUploadError();
                    return;
            }
        }
    }
