/*
 * Single instance over the sign-in token preferences; remove deletes one key asynchronously.
 */
package app.notification;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for Play services' sign-in token store, kept in shared preferences. */
public final class TokenStore {
    private static TokenStore instance;

    private final SharedPreferences preferences;

    private TokenStore(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.signin.tokens", Context.MODE_PRIVATE);
    }

    public static synchronized TokenStore getInstance(Context context) {
        if (instance == null) {
            instance = new TokenStore(context.getApplicationContext());
        }
        return instance;
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
