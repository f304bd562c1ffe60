/** Stand-in for SQLite's SimpleSQLiteQuery (androidx.sqlite.db): a query given as its SQL text. */
package androidx.sqlite.db;

public class SimpleSQLiteQuery {
    private final String sql;

    public SimpleSQLiteQuery(String sql) {
        this.sql = sql;
    }

    public String getSql() {
        return sql;
    }
}
