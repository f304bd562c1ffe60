/**
 * Stand-in for SQLite's SupportSQLiteOpenHelper (androidx.sqlite.db), obfuscated as u0.c_2: a
 * framework SQLiteOpenHelper; n() = its writable database.
 */
package u0;

import android.database.sqlite.SQLiteOpenHelper;

public class c_2 {
    private final SQLiteOpenHelper helper;
    private b_2 database;

    public c_2(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public synchronized b_2 n() {
        if (database == null) {
            database = new b_2(helper.getWritableDatabase());
        }
        return database;
    }
}
