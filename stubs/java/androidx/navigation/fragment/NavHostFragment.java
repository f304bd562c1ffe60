/**
 * Stand-in for AndroidX Navigation's NavHostFragment: a fragment whose view is the container of
 * the current destination. The navigation graph comes from the layout's app:navGraph (an XML
 * resource, see navigation.NavigationController); j0_3 is the lazily made nav controller, which
 * is made when the fragment is created and then shows the start destination (or, when the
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

import kotlin.Lazy;
import kotlin.LazyKt;

import navigation.NavigationController;

public class NavHostFragment extends Fragment {
    private int graphResId;
    private int containerId = View.generateViewId();
    private int restoredDestinationId;
    public final Lazy<NavigationController> j0_3 = LazyKt.lazy(this::createController);

    private NavigationController createController() {
        NavigationController controller = new NavigationController(this, containerId);
        if (graphResId != 0) {
            controller.setGraph(graphResId, restoredDestinationId);
        }
        return controller;
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("navGraph".equals(attrs.getAttributeName(i))) {
                graphResId = attrs.getAttributeResourceValue(i, 0);
            }
        }
    }

    @Override
    public void y(Bundle savedInstanceState) {
        super.y(savedInstanceState);
        if (savedInstanceState != null) {
            graphResId = savedInstanceState.getInt("navGraph");
            containerId = savedInstanceState.getInt("navContainer");
            restoredDestinationId = savedInstanceState.getInt("navDestination");
        }
        j0_3.getValue();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("navGraph", graphResId);
        outState.putInt("navContainer", containerId);
        outState.putInt("navDestination", j0_3.getValue().getCurrentDestinationId());
    }

    @Override
    public View z(LayoutInflater inflater, ViewGroup container) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(containerId);
        return frame;
    }
}
