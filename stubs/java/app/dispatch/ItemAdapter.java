package app.dispatch;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Messaging's SharedPreferencesQueue: a string queue kept in shared
 * preferences (items joined by ","), saved on the executor after each change.
 */
public final class ItemAdapter {
    private static final String KEY = "topic_operation_queue";
    private static final String SEPARATOR = ",";

    private final SharedPreferences preferences;
    private final Executor executor;
    private final ArrayDeque<String> items = new ArrayDeque<>();

    private ItemAdapter(SharedPreferences preferences, Executor executor) {
        this.preferences = preferences;
        this.executor = executor;
    }

    public static ItemAdapter create(SharedPreferences preferences, Executor executor) {
        ItemAdapter queue = new ItemAdapter(preferences, executor);
        String saved = preferences.getString(KEY, "");
        for (String item : saved.split(SEPARATOR, -1)) {
            if (!item.isEmpty()) {
                queue.items.add(item);
            }
        }
        return queue;
    }

    /**
     * Nothing here takes an item off, so peek keeps giving the same head; Firebase's queue also
     * has remove.
     */
    public String peek() {
        synchronized (items) {
            return items.peek();
        }
    }

    public boolean add(String item) {
        if (item.isEmpty() || item.contains(SEPARATOR)) {
            return false;
        }
        synchronized (items) {
            items.add(item);
        }
        executor.execute(this::save);
        return true;
    }

    private void save() {
        String joined;
        synchronized (items) {
            joined = String.join(SEPARATOR, items);
        }
        preferences.edit().putString(KEY, joined).commit();
    }
}
