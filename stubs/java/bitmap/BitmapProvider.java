package bitmap;

import android.graphics.Bitmap;

/** Stand-in for Glide's GIF decoder BitmapProvider: allocates frame bitmaps and releases them. */
public interface BitmapProvider {
    Bitmap create(int width, int height, Bitmap.Config config);

    Bitmap allocate(int width, int height, Bitmap.Config config);

    void recycle(Bitmap bitmap);
}
