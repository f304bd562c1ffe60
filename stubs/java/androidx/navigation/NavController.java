/**
 * Stand-in for AndroidX Navigation's NavController (androidx.navigation): holds the
 * navigation graph read from an XML resource and shows the current destination's fragment in the
 * NavHostFragment's container. The graph:
 *   <navigation app:startDestination="@id/start">
 *     <fragment android:id="@+id/dest" android:name="fragment class" android:label="...">
 *       <action android:id="@+id/action" app:destination="@id/other"/>
 *     </fragment>
 *     <action .../>   (global action)
 *   </navigation>
 * navigate(id) takes an action of the current destination, a global action or a destination id.
 * A bound BottomNavigationView (menu item ids = destination ids) switches destinations and shows
 * the current one as selected.
 */
package androidx.navigation;

import android.app.Fragment;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.xmlpull.v1.XmlPullParser;

public class NavController {
    private final NavHostFragment host;
    private final int containerId;
    private final SparseArray<String> destinations = new SparseArray<>();
    private final SparseArray<SparseIntArray> actions = new SparseArray<>();
    private final SparseIntArray globalActions = new SparseIntArray();
    private int currentId;
    private BottomNavigationView boundView;

    public NavController(NavHostFragment host, int containerId) {
        this.host = host;
        this.containerId = containerId;
    }

    /**
     * Reads the graph and shows its start destination, or, with a restored destination id, takes
     * that one as current (its fragment comes back with the host's saved state).
     */
    public void setGraph(int graphResId, int restoredDestinationId) {
        int startId = 0;
        int destinationId = 0;
        try (XmlResourceParser parser = host.getResources().getXml(graphResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.END_TAG && "fragment".equals(parser.getName())) {
                    destinationId = 0;
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if ("navigation".equals(tag)) {
                    // A nested navigation element only overwrites startId here and its fragments
                    // join the one flat graph; AndroidX makes it a nested graph destination.
                    startId = reference(parser, "startDestination");
                } else if ("fragment".equals(tag)) {
                    destinationId = reference(parser, "id");
                    destinations.put(destinationId, value(parser, "name"));
                } else if ("action".equals(tag)) {
                    int actionId = reference(parser, "id");
                    int target = reference(parser, "destination");
                    if (destinationId == 0) {
                        globalActions.put(actionId, target);
                    } else {
                        if (actions.get(destinationId) == null) {
                            actions.put(destinationId, new SparseIntArray());
                        }
                        actions.get(destinationId).put(actionId, target);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphResId, e);
        }
        if (restoredDestinationId != 0) {
            // The restored id becomes current unchecked; AndroidX instead restores its whole saved
            // back stack.
            currentId = restoredDestinationId;
        } else {
            show(startId, null);
        }
    }

    public int getCurrentDestinationId() {
        return currentId;
    }

    public void navigate(int id, Bundle args) {
        SparseIntArray currentActions = actions.get(currentId);
        int destinationId = id;
        if (currentActions != null && currentActions.indexOfKey(id) >= 0) {
            destinationId = currentActions.get(id);
        } else if (globalActions.indexOfKey(id) >= 0) {
            destinationId = globalActions.get(id);
        }
        // An action with no destination makes show throw here; AndroidX allows such an action,
        // which only pops the back stack.
        show(destinationId, args);
    }

    public void navigate(int id) {
        navigate(id, null);
    }

    /** The bar's items navigate, and it shows the current destination (NavigationUI.setupWithNavController). */
    public void bind(BottomNavigationView view) {
        boundView = view;
        view.setOnItemSelectedListener(itemId -> {
            if (destinations.get(itemId) == null) {
                return false;
            }
            navigate(itemId, null);
            return true;
        });
        view.markSelected(currentId);
    }

    private void show(int destinationId, Bundle args) {
        String className = destinations.get(destinationId);
        if (className == null) {
            throw new IllegalArgumentException("Navigation destination " + destinationId + " is unknown to this NavController");
        }
        Fragment fragment = Fragment.instantiate(host.getContext(), className, args);
        // Replaces the fragment without any back stack, so this stub knows only the current
        // destination; AndroidX keeps a back stack for popBackStack and navigateUp.
        host.getChildFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
        currentId = destinationId;
        if (boundView != null) {
            boundView.markSelected(destinationId);
        }
    }

    private static int reference(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return parser.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    private static String value(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }
}
