/**
 * Stand-in for an AndroidX Fragment lambda (R8 kind: a case number and a target): case 14 gives
 * the activity-result registry of the fragment's activity.
 */
package functions;

import androidx.fragment.app.Fragment;

public final class RegistryProvider {
    private final int kind;
    private final Object target;

    public RegistryProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public Object apply(Object unused) {
        switch (kind) {
            case 14:
                return ((Fragment) target).N().getActivityResultRegistry();
            default:
                throw new IllegalStateException("Unknown case " + kind);
        }
    }
}
