/**
 * Stand-in for AndroidX Fragment's activity-result launcher (obfuscated p_2): launches through
 * the launcher that the registration puts in the shared reference once the fragment attaches.
 */
package androidx.fragment.app;

import java.util.concurrent.atomic.AtomicReference;

public final class p_2 {
    private final AtomicReference ref;

    public p_2(AtomicReference ref) {
        this.ref = ref;
    }

    public void a(Object input) {
        FragmentActivity.ResultLauncher launcher = (FragmentActivity.ResultLauncher) ref.get();
        if (launcher == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
        launcher.a(input);
    }
}
