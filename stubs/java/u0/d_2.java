/**
 * Stand-in for SQLite's SupportSQLiteStatement (androidx.sqlite.db), obfuscated as u0.d_2: a
 * framework SQLiteStatement; y() = executeUpdateDelete.
 */
package u0;

import android.database.sqlite.SQLiteStatement;

public class d_2 {
    private final SQLiteStatement statement;

    public d_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public int y() {
        return statement.executeUpdateDelete();
    }
}
