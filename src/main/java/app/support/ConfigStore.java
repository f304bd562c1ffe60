/*
 * Keeps a two-part config entry in shared preferences through an ItemAdapter, which init creates.
 * init must therefore run before load or save.
 */
package app.support;

import app.dispatch.ItemAdapter;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ConfigStore {

    public static WeakReference instanceRef;
    public final ScheduledThreadPoolExecutor executor;
    public final SharedPreferences prefs;
    public ItemAdapter store;

    public ConfigStore(SharedPreferences prefs, ScheduledThreadPoolExecutor executor) {
        this.executor = executor;
        this.prefs = prefs;
    }

    /**
     * Splits the newest stored item on "!" with limit -1 so trailing empty parts are kept: "a!b"
     * gives (a, b), "a!" gives (a, ""), and "a!b!c", an empty item or a null one gives null.
     */
    public final synchronized ConfigEntry load() {
        String item = this.store.peek();
        ConfigEntry entry = null;
        if (!TextUtils.isEmpty(item)) {
            String[] parts = item.split("!", -1);
            if (parts.length == 2) {
                entry = new ConfigEntry(parts[0], parts[1]);
            }
        }
        return entry;
    }

    public final synchronized void init() {
        this.store = ItemAdapter.create(this.prefs, this.executor);
    }

    public final synchronized void save(ConfigEntry value) {
        // Stores only value.value, so load finds an entry only if that string itself contains
        // exactly one "!".
        this.store.add(value.value);
    }
}
