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

    public static RequestQueueProvider newRequestQueue(Context context) {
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
}
