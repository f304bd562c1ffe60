/**
 * Stand-in for SQLite's SimpleSQLiteQuery (androidx.sqlite.db), obfuscated as t0.a_2: a query
 * given as its SQL text.
 */
package t0;

public class a_2 {
    public final String sql;

    public a_2(String sql) {
        this.sql = sql;
    }
}
