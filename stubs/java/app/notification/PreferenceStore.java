/*
 * Call loadEntries before initialize: initialize reads the options stored under the loaded account
 * and leaves options null while account is null.
 */
package app.notification;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for Play services' sign-in store: its preferences and lock; loadEntries and initialize
 * read the saved default account and its options.
 */
public final class PreferenceStore {
    private static PreferenceStore instance;

    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;
    public String account;
    public String options;

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context.getApplicationContext());
        }
        return instance;
    }

    public void loadEntries() {
        account = read("defaultGoogleSignInAccount");
    }

    public void initialize() {
        options = account == null ? null : read("googleSignInOptions:" + account);
    }

    private String read(String key) {
        lock.lock();
        try {
            return preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
