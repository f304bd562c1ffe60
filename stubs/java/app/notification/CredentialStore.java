/*
 * Single instance reading and removing sign-in preference strings; key("a","b") gives "a:b";
 * missing keys read as null.
 */
package app.notification;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for Play services' sign-in Storage: the saved account and options, by key. */
public final class CredentialStore {
    private static CredentialStore instance;

    private final SharedPreferences preferences;

    private CredentialStore(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static synchronized CredentialStore getInstance(Context context) {
        if (instance == null) {
            instance = new CredentialStore(context.getApplicationContext());
        }
        return instance;
    }

    public static String key(String prefix, String name) {
        return prefix + ":" + name;
    }

    public synchronized String read(String key) {
        return preferences.getString(key, null);
    }

    public synchronized void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
