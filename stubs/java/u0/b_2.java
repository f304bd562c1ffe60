/**
 * Stand-in for SQLite's SupportSQLiteDatabase (androidx.sqlite.db), obfuscated as u0.b_2: a
 * framework SQLiteDatabase (n). h() = beginTransaction, x() = setTransactionSuccessful, t() =
 * endTransaction, query(q) runs a query.
 */
package u0;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class b_2 {
    public final SQLiteDatabase n;

    public b_2(SQLiteDatabase database) {
        this.n = database;
    }

    public void h() {
        n.beginTransaction();
    }

    public void x() {
        n.setTransactionSuccessful();
    }

    public void t() {
        n.endTransaction();
    }

    public Cursor query(t0.a_2 query) {
        return n.rawQuery(query.sql, null);
    }
}
