/**
 * Stand-in for AndroidX's FragmentContainerView (androidx.fragment.app): a FrameLayout that holds
 * fragments. When the layout names a fragment class (android:name), the view creates that
 * fragment, hands it the layout's attributes (Fragment.onInflate) and adds it to the activity's
 * fragment manager in this container, so findFragmentById(this view's id) finds it.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FragmentContainerView extends FrameLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public FragmentContainerView(Context context) {
        super(context);
    }

    public FragmentContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FragmentContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String name = attrs.getAttributeValue(ANDROID_NS, "name");
        Activity activity = findActivity(context);
        if (name == null || activity == null) {
            return;
        }
        if (getId() == View.NO_ID) {
            throw new IllegalStateException("FragmentContainerView must have an android:id to add Fragment " + name);
        }
        android.app.FragmentManager manager = activity.getFragmentManager();
        if (manager.findFragmentById(getId()) != null) {
            return; // restored with the activity's saved state
        }
        android.app.Fragment fragment = android.app.Fragment.instantiate(context, name);
        fragment.onInflate(context, attrs, null);
        // Commits asynchronously, unlike AndroidX, which adds the fragment at once with
        // commitNowAllowingStateLoss; lookups see it only after pending transactions run.
        manager.beginTransaction()
                .add(getId(), fragment, attrs.getAttributeValue(ANDROID_NS, "tag"))
                .commitAllowingStateLoss();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
