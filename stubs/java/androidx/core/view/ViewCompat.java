/**
 * Stand-in for AndroidX's ViewCompat (androidx.core.view): the
 * accessibility actions a view offers with the command each one runs (kept per view in viewMap,
 * offered through the view's AccessibilityDelegate), and the accessibility-state notice.
 */
package androidx.core.view;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.WeakHashMap;

import accessibility.AccessibilityAction;
import widget.ViewAction;

public final class ViewCompat {
    private static final WeakHashMap<View, SparseArray<ViewAction>> viewMap = new WeakHashMap<>();

    private ViewCompat() {
    }

    public static void replaceAccessibilityAction(View view, AccessibilityAction action, ViewAction command) {
        // A null command is kept as an entry here, so the action is still offered and falls back
        // to the default handling; AndroidX removes the action when command and label are both
        // null.
        actions(view).put(action.getId(), command);
        notifyAccessibilityStateChanged(view, 0);
    }

    public static void removeAccessibilityAction(View view, int actionId) {
        actions(view).remove(actionId);
        notifyAccessibilityStateChanged(view, 0);
    }

    public static void notifyAccessibilityStateChanged(View view, int changeType) {
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager != null && manager.isEnabled() && view.getParent() != null) {
            view.getParent().notifySubtreeAccessibilityStateChanged(view, view, changeType);
        }
    }

    private static SparseArray<ViewAction> actions(View view) {
        SparseArray<ViewAction> actions = viewMap.get(view);
        if (actions == null) {
            SparseArray<ViewAction> created = new SparseArray<>();
            viewMap.put(view, created);
            view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    for (int i = 0; i < created.size(); i++) {
                        info.addAction(new AccessibilityNodeInfo.AccessibilityAction(created.keyAt(i), null));
                    }
                }

                @Override
                public boolean performAccessibilityAction(View host, int actionId, Bundle args) {
                    ViewAction command = created.get(actionId);
                    return command != null ? command.perform(host) : super.performAccessibilityAction(host, actionId, args);
                }
            });
            actions = created;
        }
        return actions;
    }
}
