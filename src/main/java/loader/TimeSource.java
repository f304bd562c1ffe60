/*
 * Holds a delay in milliseconds that TypedDelegate keeps.
 */
package loader;

/** A delay in milliseconds, held by TypedDelegate (kind 20). */
public final class TimeSource {

    public final long millis;

    public TimeSource(long millis) {
        this.millis = millis;
    }
}
