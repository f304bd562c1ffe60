package app.telvoza.ui;

import com.pelsatec.amoozeshmelli.Activity.Single;

// Cập nhật connectingText khi kết nối phát video lâu: mode 0 là thông báo đầu, mode khác là thông báo sau.
public final class ConnectionStatusUpdater implements Runnable {

    private final Single activity;
    private final int mode;

    public ConnectionStatusUpdater(Single activity, int mode) {
        this.activity = activity; this.mode = mode;
    }

    /**
     * Each mode sets one fixed message. The runnable touches a view, so it must run on the UI
     * thread.
     */
    @Override public void run() {
        switch (mode) {
            case 0:
                activity.connectingText.setText("در حال اتصال ...\nیکم داره طول میکشه!!\nاگه VPN یا فیلتر شکن وصله حتما خاموشش کن");
                break;
            default:
                activity.connectingText.setText("در حال اتصال ...\nهنوز دارم سعی میکنم\nسرعت اینترنت مناسبه برای پخش ویدیو؟");
                break;
        }
    }
}
