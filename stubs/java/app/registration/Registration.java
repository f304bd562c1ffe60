package app.registration;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for Play services' set of live registrations: getAll() and cancel(). */
public final class Registration {
    private static final Set<Registration> all = Collections.synchronizedSet(new LinkedHashSet<>());

    public Registration() {
        all.add(this);
    }

    public static Set<Registration> getAll() {
        synchronized (all) {
            return new LinkedHashSet<>(all);
        }
    }

    public void cancel() {
        all.remove(this);
    }
}
