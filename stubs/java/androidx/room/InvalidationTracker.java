/**
 * Stand-in for Room's InvalidationTracker (androidx.room): its database, the pending-refresh flag,
 * the statement that clears the invalidation log, and the observers (iterated as n.b_2 over
 * observer -> ObserverWrapper entries).
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class InvalidationTracker {
    /** An observer of table invalidations with the ids of the tables it watches. */
    public static class ObserverWrapper {
        public final Object observer;
        public final int[] tableIds;

        public ObserverWrapper(Object observer, int[] tableIds) {
            this.observer = observer;
            this.tableIds = tableIds;
        }
    }

    public final RoomDatabase mDatabase;
    public final AtomicBoolean mPendingRefresh = new AtomicBoolean(false);
    public final SupportSQLiteStatement mCleanupStatement;
    private final LinkedHashMap<Object, ObserverWrapper> observers = new LinkedHashMap<>();
    public final Iterable<Map.Entry<Object, ObserverWrapper>> mObserverMap = () -> new n.b_2<>(observers.entrySet().iterator());

    public InvalidationTracker(RoomDatabase database, SupportSQLiteStatement cleanupStatement) {
        this.mDatabase = database;
        this.mCleanupStatement = cleanupStatement;
    }

    /** Whether the database is open. */
    public boolean ensureInitialization() {
        // Room returns false for a closed database and checks tracker initialization; this stub
        // opens it via getWritableDatabase first.
        return mDatabase.getOpenHelper().getWritableDatabase().isOpen();
    }
}
