/*
 * Wraps a bitmap, a byte array or a file as a Glide Resource. An int code, set by whichever
 * constructor is used, decides how size, class and value are reported. Each Resource method
 * switches on that code and casts the single stored value back to its class. recycle releases
 * nothing.
 */
package glide.resource;

import checks.Preconditions;

import com.bumptech.glide.util.Util;

import android.graphics.Bitmap;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;

public final class ObjectResource implements Resource {
    // 0: bitmap, 1: byte array, otherwise: file
    public final int type;
    /**
     * Stored as Object and cast back at each use. Each constructor pairs its type code with a
     * value of the matching class, so the casts in getSize, getResourceClass and get match what
     * was stored.
     */
    public final Object value;

    public ObjectResource(byte[] value) {
        this.type = 1;
        // Byte arrays and files are null-checked before being stored; the Bitmap constructor
        // stores its argument without a check.
        Preconditions.checkNotNull("Argument must not be null", value);
        this.value = value;
    }

    private final void releaseBitmap() {
    }

    private final void releaseBytes() {
    }

    private final void releaseFile() {
    }

    @Override
    public final int getSize() {
        // Bitmaps report their pixel byte count through Glide's Util, and byte arrays report their
        // length, so a 4096-byte array gives 4096. Files always report a nominal size of 1.
        switch (this.type) {
            case 0:
                return Util.getBitmapByteSize((Bitmap) this.value);
            case 1:
                return ((byte[]) this.value).length;
            default:
                return 1;
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.type) {
            case 0:
                return Bitmap.class;
            case 1:
                return byte[].class;
            default:
                // Reports the runtime class of the stored File object rather than a fixed class
                // literal.
                return ((File) this.value).getClass();
        }
    }

    @Override
    public final void recycle() {
        // No resources are held, so there is nothing to release.
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return (Bitmap) this.value;
            case 1:
                return (byte[]) this.value;
            default:
                return (File) this.value;
        }
    }

    public ObjectResource(File value) {
        this.type = 2;
        Preconditions.checkNotNull("Argument must not be null", value);
        this.value = value;
    }

    public ObjectResource(Bitmap value) {
        this.type = 0;
        this.value = value;
    }
}
