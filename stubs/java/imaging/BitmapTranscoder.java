package imaging;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import glide.drawable.DrawableResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

/** Stand-in for Glide's BitmapDrawableTranscoder: turns a bitmap resource into a drawable resource. */
public final class BitmapTranscoder {
    public final Resources resources;

    public BitmapTranscoder(Resources resources) {
        this.resources = resources;
    }

    public Resource transcodeBitmap(BitmapResource resource, Options options) {
        if (resource == null) {
            return null;
        }
        // Glide returns a LazyBitmapDrawableResource that recycles the bitmap resource with it;
        // this DrawableResource never recycles.
        return new DrawableResource(new BitmapDrawable(resources, (Bitmap) resource.get()), 0);
    }
}
