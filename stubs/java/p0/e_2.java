/**
 * Stand-in for Room's InvalidationTracker (androidx.room), obfuscated as p0.e_2: its database (c),
 * the pending-refresh flag (d), the statement that clears the invalidation log (f), and the
 * observers (h: iterated as n.b_2 over observer -> p0.d entries). a() = the database is open.
 */
package p0;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class e_2 {
    public final i_2 c;
    public final AtomicBoolean d = new AtomicBoolean(false);
    public final u0.d_2 f;
    public final LinkedHashMap<Object, d> observers = new LinkedHashMap<>();
    public final Iterable<Map.Entry<Object, d>> h = () -> new n.b_2<>(observers.entrySet().iterator());

    public e_2(i_2 database, u0.d_2 cleanup) {
        this.c = database;
        this.f = cleanup;
    }

    public boolean a() {
        return c.c.n().n.isOpen();
    }
}
