/**
 * Stand-in for AndroidX's AccessibilityNodeInfoCompat.AccessibilityActionCompat
 * (androidx.core.view.accessibility), named accessibility.AccessibilityAction by its callers: an
 * accessibility action by its id (e.g. android.R.id.accessibilityActionPageLeft).
 */
package accessibility;

public class AccessibilityAction {
    private final int id;

    public AccessibilityAction(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
