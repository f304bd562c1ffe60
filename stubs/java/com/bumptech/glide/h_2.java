// Stand-in for Glide's RequestBuilder (obfuscated h): loads an image URL into a view; the class comment tells how.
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
import glide.resource.FitCenter;

/**
 * Stand-in for Glide's RequestBuilder (obfuscated; the app also calls it under the name
 * RequestBuilder, pointed here). placeholder/i, error/e and override/h set the request; into/t shows
 * the placeholder at once, fetches the URL (through BackendUrl.rewrite) on a worker thread, decodes
 * it with BitmapFactory at the size asked (override, else the view's size) and sets it on the view
 * on the main looper; a failure shows the error drawable. Then each ResultCallback in the listener
 * list {@code J} hears the drawable. A newer request into the same view supersedes an older one.
 */
public class h_2 {
    private static final String TAG = "ImageRequest";
    private static final int MAX_SIDE = 2048;
    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });
    /** The latest request into each view (touched on the main thread only). */
    private static final Map<ImageView, h_2> CURRENT = new WeakHashMap<>();

    /** The request listeners (Glide's requestListeners); ResultCallback entries hear a success. */
    public ArrayList<Object> J;

    private final Context context;
    private final String url;
    private int placeholderId;
    private int errorId;
    private int width = -1;
    private int height = -1;

    h_2(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public h_2 placeholder(int drawableId) {
        this.placeholderId = drawableId;
        return this;
    }

    public h_2 i(int drawableId) {
        return placeholder(drawableId);
    }

    public h_2 error(int drawableId) {
        this.errorId = drawableId;
        return this;
    }

    public h_2 e(int drawableId) {
        return error(drawableId);
    }

    public h_2 override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public h_2 h(int width, int height) {
        return override(width, height);
    }

    public void t(ImageView view) {
        into(view);
    }

    public void into(ImageView view) {
        CURRENT.put(view, this);
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        } else {
            view.setImageDrawable(null);
        }
        final int targetW = width > 0 ? width : view.getWidth();
        final int targetH = height > 0 ? height : view.getHeight();
        final ArrayList<Object> listeners = J == null ? new ArrayList<>() : new ArrayList<>(J);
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
            bitmap = FitCenter.fitCenter(null, bitmap, targetW, targetH);
        }
        return bitmap;
    }
}
