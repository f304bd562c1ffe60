package imaging;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import bitmap.BitmapHolder;
import glide.drawable.DrawableResource;
import glide.engine.Resource;
import glide.load.Options;

/** Stand-in for Glide's BitmapDrawableTranscoder: turns a bitmap resource into a drawable resource. */
public final class BitmapTranscoder {
    public final Resources resources;

    public BitmapTranscoder(Resources resources) {
        this.resources = resources;
    }

    public Resource transcodeBitmap(BitmapHolder resource, Options options) {
        if (resource == null) {
            return null;
        }
        return new DrawableResource(new BitmapDrawable(resources, (Bitmap) resource.get()), 0);
    }
}
