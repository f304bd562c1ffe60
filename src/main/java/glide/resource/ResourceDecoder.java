/*
 * A Glide decoder whose int type, fixed at construction, chooses what decode builds. Type 0 wraps
 * a Bitmap in an ObjectResource, 1 wraps a Drawable in a DrawableResource, and any other value
 * wraps a File in an ObjectResource. handles accepts every input for every type, so each instance
 * must only receive inputs of its type's class, or the cast in decode throws ClassCastException.
 */
package glide.resource;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import glide.drawable.DrawableResource;

public final class ResourceDecoder implements com.bumptech.glide.load.ResourceDecoder {
    public final int type;

    public ResourceDecoder(int type) {
        this.type = type;
    }

    @Override
    public final boolean handles(Object obj, Options options) {
        switch (this.type) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return true;
        }
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options options) {
        // The width, height and options arguments are ignored; the input object is wrapped as it
        // is.
        switch (this.type) {
            case 0:
                return new ObjectResource((Bitmap) obj);
            case 1:
                Drawable drawable = (Drawable) obj;
                // A null drawable yields a null result instead of a resource.
                return drawable != null ? new DrawableResource(drawable, 0) : null;
            default:
                return new ObjectResource((File) obj);
        }
    }
}
