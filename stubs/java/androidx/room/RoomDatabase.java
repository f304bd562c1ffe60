/**
 * Stand-in for Room's RoomDatabase (androidx.room): its open helper, the lock that closing takes
 * for writing, and whether write-ahead logging is on.
 */
package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RoomDatabase {
    private final SupportSQLiteOpenHelper openHelper;
    private final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public boolean mWriteAheadLoggingEnabled;

    public RoomDatabase(SupportSQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public SupportSQLiteOpenHelper getOpenHelper() {
        return openHelper;
    }

    public Lock getCloseLock() {
        return closeLock.readLock();
    }

    public Cursor query(SimpleSQLiteQuery query) {
        // Room's query rejects the main thread unless allowed; this stub accepts any thread.
        return openHelper.getWritableDatabase().query(query);
    }
}
