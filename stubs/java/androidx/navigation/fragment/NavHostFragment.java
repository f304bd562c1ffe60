/**
 * Stand-in for AndroidX Navigation's NavHostFragment: a fragment whose view is the container of
 * the current destination. The navigation graph comes from the layout's app:navGraph (an XML
 * resource, see androidx.navigation.NavController); getNavController() gives the nav controller,
 * which is made when the fragment is created and then shows the start destination (or, when the
 * fragment is restored, keeps the destination the restored child fragment shows).
 */
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import kotlin.Lazy;
import kotlin.LazyKt;


public class NavHostFragment extends Fragment {
    private int graphResId;
    private int containerId = View.generateViewId();
    private int restoredDestinationId;
    private final Lazy<NavController> navController = LazyKt.lazy(this::createController);

    public final NavController getNavController() {
        // Builds the controller on first call even before onCreate, where AndroidX throws
        // IllegalStateException.
        return navController.getValue();
    }

    private NavController createController() {
        NavController controller = new NavController(this, containerId);
        if (graphResId != 0) {
            controller.setGraph(graphResId, restoredDestinationId);
        }
        return controller;
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            // Only app:navGraph is read; AndroidX also reads app:defaultNavHost, which lets the
            // host take the system back button.
            if ("navGraph".equals(attrs.getAttributeName(i))) {
                graphResId = attrs.getAttributeResourceValue(i, 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            graphResId = savedInstanceState.getInt("navGraph");
            containerId = savedInstanceState.getInt("navContainer");
            restoredDestinationId = savedInstanceState.getInt("navDestination");
        }
        getNavController();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("navGraph", graphResId);
        outState.putInt("navContainer", containerId);
        outState.putInt("navDestination", getNavController().getCurrentDestinationId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(containerId);
        return frame;
    }
}
