/** Stand-in for SQLite's SupportSQLiteOpenHelper (androidx.sqlite.db): a framework SQLiteOpenHelper. */
package androidx.sqlite.db;

import android.database.sqlite.SQLiteOpenHelper;

public class SupportSQLiteOpenHelper {
    private final SQLiteOpenHelper helper;
    private SupportSQLiteDatabase database;

    public SupportSQLiteOpenHelper(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public synchronized SupportSQLiteDatabase getWritableDatabase() {
        // Unlike AndroidX, a closed database is never reopened here.
        if (database == null) {
            database = new SupportSQLiteDatabase(helper.getWritableDatabase());
        }
        return database;
    }
}
