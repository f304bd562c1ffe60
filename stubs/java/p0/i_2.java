/**
 * Stand-in for Room's RoomDatabase (androidx.room), obfuscated as p0.i_2: its open helper (c), the
 * lock that closing takes for writing (h), whether write-ahead logging is on (f), and g(query) =
 * run a query.
 */
package p0;

import android.database.Cursor;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class i_2 {
    public final u0.c_2 c;
    public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();
    public boolean f;

    public i_2(u0.c_2 openHelper) {
        this.c = openHelper;
    }

    public Cursor g(t0.a_2 query) {
        return c.n().query(query);
    }
}
