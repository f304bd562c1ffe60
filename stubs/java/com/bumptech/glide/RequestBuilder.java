package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callback.ResultCallback;
import backend.BackendUrl;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Stand-in for Glide's RequestBuilder. placeholder, error and override set the request; into shows
 * the placeholder at once, fetches the URL (through BackendUrl.rewrite) on a worker thread, decodes
 * it with BitmapFactory at the size asked (override, else the view's size) and sets it on the view
 * on the main looper; a failure shows the error drawable. Then each ResultCallback in the listener
 * list hears the drawable. A newer request into the same view supersedes an older one.
 */
public class RequestBuilder {
    private static final String TAG = "ImageRequest";
    private static final int MAX_SIDE = 2048;
    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });
    /** The latest request into each view (touched on the main thread only). */
    private static final Map<ImageView, RequestBuilder> CURRENT = new WeakHashMap<>();

    /** The request listeners; ResultCallback entries hear a success. */
    private ArrayList<Object> requestListeners;

    private final Context context;
    private final String url;
    private int placeholderId;
    private int errorId;
    private int width = -1;
    private int height = -1;

    RequestBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public RequestBuilder placeholder(int drawableId) {
        this.placeholderId = drawableId;
        return this;
    }

    public RequestBuilder error(int drawableId) {
        this.errorId = drawableId;
        return this;
    }

    public RequestBuilder override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Makes listener the only request listener. */
    public RequestBuilder listener(Object listener) {
        this.requestListeners = new ArrayList<>();
        requestListeners.add(listener);
        return this;
    }

    public void into(ImageView view) {
        CURRENT.put(view, this);
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        } else {
            view.setImageDrawable(null);
        }
        // Size is read at once, so a view not laid out yet gives 0 and the image is decoded up to
        // MAX_SIDE; Glide instead waits for layout.
        final int targetW = width > 0 ? width : view.getWidth();
        final int targetH = height > 0 ? height : view.getHeight();
        final ArrayList<Object> listeners = requestListeners == null ? new ArrayList<>() : new ArrayList<>(requestListeners);
        final Handler main = new Handler(Looper.getMainLooper());
        WORKERS.execute(() -> {
            Bitmap bitmap = null;
            Exception failure = null;
            try {
                bitmap = fetch(targetW, targetH);
            } catch (Exception e) {
                failure = e;
            }
            final Bitmap result = bitmap;
            final Exception error = failure;
            main.post(() -> deliver(view, result, error, listeners));
        });
    }

    private void deliver(ImageView view, Bitmap bitmap, Exception error, ArrayList<Object> listeners) {
        if (CURRENT.get(view) != this) {
            return;
        }
        CURRENT.remove(view);
        if (bitmap == null) {
            Log.w(TAG, "load failed: " + url + ": " + error);
            if (errorId != 0) {
                view.setImageResource(errorId);
            }
            // A failure reaches no listener here, while Glide calls each RequestListener's
            // onLoadFailed.
            return;
        }
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        view.setImageDrawable(drawable);
        for (Object listener : listeners) {
            if (listener instanceof ResultCallback) {
                ((ResultCallback) listener).onResult(drawable);
            }
        }
    }

    private Bitmap fetch(int targetW, int targetH) throws IOException {
        // Fetched afresh every time with no memory or disk cache, unlike Glide.
        URLConnection connection = new URL(BackendUrl.rewrite(url)).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        byte[] data;
        try {
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code >= 400) {
                    throw new IOException("HTTP " + code);
                }
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[16 * 1024];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                data = out.toByteArray();
            }
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            int wantW = targetW > 0 ? targetW : Math.min(bounds.outWidth, MAX_SIDE);
            int wantH = targetH > 0 ? targetH : Math.min(bounds.outHeight, MAX_SIDE);
            while (bounds.outWidth / (options.inSampleSize * 2) >= wantW
                    && bounds.outHeight / (options.inSampleSize * 2) >= wantH) {
                options.inSampleSize *= 2;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + url);
        }
        if (targetW > 0 && targetH > 0) {
            // Always fit-center here; Glide picks the transformation from the view's scale type.
            bitmap = TransformationUtils.fitCenter(null, bitmap, targetW, targetH);
        }
        return bitmap;
    }
}
