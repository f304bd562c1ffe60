package android.support.v4.media.session;

import android.app.Activity;

import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.o_2;
import com.pelsatec.amoozeshmelli.R;

import navigation.NavigationController;

/**
 * Static helpers: the navigation controller of MainActivity's navigation host, and the value of a
 * measurement script statement.
 */
public final class a_2 {

    private a_2() {
    }

    /** The controller of the activity's main navigation host (R.id.main_nav_host_fragment). */
    public static NavigationController l(Activity activity) {
        return NavigationController.findNavController(activity, R.id.main_nav_host_fragment);
    }

    /** A statement of the measurement script carries no value of its own: it is undefined. */
    public static o_2 P(a1_2 statement) {
        return o_2.e;
    }
}
