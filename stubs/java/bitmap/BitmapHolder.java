package bitmap;

import android.graphics.Bitmap;

import glide.engine.Resource;
import glide.pool.BitmapPool;

/** Stand-in for Glide's BitmapResource: a bitmap that goes back to its pool when recycled. */
public final class BitmapHolder implements Resource {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    private BitmapHolder(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    public static BitmapHolder obtain(Bitmap bitmap, BitmapPool pool) {
        return bitmap == null ? null : new BitmapHolder(bitmap, pool);
    }

    @Override
    public Object get() {
        return bitmap;
    }

    @Override
    public Class getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public int getSize() {
        return bitmap.getAllocationByteCount();
    }

    @Override
    public void recycle() {
        if (pool != null) {
            pool.put(bitmap);
        }
    }
}
