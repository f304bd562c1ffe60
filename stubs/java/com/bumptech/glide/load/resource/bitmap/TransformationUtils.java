package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Stand-in for Glide's TransformationUtils.fitCenter: scales a bitmap, keeping its aspect ratio,
 * to the largest size that fits inside width x height.
 */
public final class TransformationUtils {
    private TransformationUtils() {
    }

    public static Bitmap fitCenter(BitmapPool pool, Bitmap in, int width, int height) {
        if (in.getWidth() == width && in.getHeight() == height) {
            return in;
        }
        float scale = Math.min((float) width / in.getWidth(), (float) height / in.getHeight());
        int w = Math.max(1, Math.round(in.getWidth() * scale));
        int h = Math.max(1, Math.round(in.getHeight() * scale));
        if (w == in.getWidth() && h == in.getHeight()) {
            return in;
        }
        Bitmap.Config config = in.getConfig() != null ? in.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap out = pool != null ? pool.get(w, h, config) : null;
        if (out == null) {
            out = Bitmap.createBitmap(w, h, config);
        }
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        // The output's hasAlpha flag is left as created, while Glide's fitCenter copies the source
        // bitmap's alpha flag onto the result.
        new Canvas(out).drawBitmap(in, m, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
        return out;
    }
}
