/**
 * Stand-in for Room's InvalidationTracker.ObserverWrapper (androidx.room), obfuscated as p0.d: an
 * observer of table invalidations with the ids of the tables it watches.
 */
package p0;

public class d {
    public final Object observer;
    public final int[] tableIds;

    public d(Object observer, int[] tableIds) {
        this.observer = observer;
        this.tableIds = tableIds;
    }
}
