package queue;

import android.content.Context;

import backend.HttpExchange;
import request.ApiRequest;

/**
 * Stand-in for Volley's request queue singleton (Volley.newRequestQueue / RequestQueue.add, in the
 * app's static holders): one queue for the app; each added request runs off the main thread and
 * delivers its result on the main looper.
 */
public final class RequestQueueProvider {
    private static RequestQueueProvider instance;

    private RequestQueueProvider() {
    }

    public static synchronized RequestQueueProvider getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueProvider();
        }
        return instance;
    }

    public static RequestQueueProvider getQueue(Context context) {
        return getInstance(context);
    }

    public static RequestQueueProvider queue(Context context) {
        return getInstance(context);
    }

    public static RequestQueueProvider s(Context context) {
        return getInstance(context);
    }

    public ApiRequest add(ApiRequest request) {
        HttpExchange.WORKERS.execute(request::perform);
        return request;
    }

    public ApiRequest a(ApiRequest request) {
        return add(request);
    }

    // Merged into this holder as in the app's build: Navigation's NavigationUI.setupWithNavController
    // (under two names) and Material's MaterialAttributes.resolveBoolean.

    /** The bottom bar's items switch the controller's destinations; the bar shows the current one. */
    public static void setupBottomNavigation(
            com.google.android.material.bottomnavigation.BottomNavigationView view,
            navigation.NavigationController controller) {
        controller.bind(view);
    }

    public static void bindNavigation(
            com.google.android.material.bottomnavigation.BottomNavigationView view,
            navigation.NavigationController controller) {
        controller.bind(view);
    }

    /** The theme's boolean attribute, or the default when the theme has no boolean for it. */
    public static boolean resolveBoolean(Context context, int attributeResId, boolean defaultValue) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (context.getTheme().resolveAttribute(attributeResId, value, true)
                && value.type == android.util.TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
