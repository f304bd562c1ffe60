package helpers;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import checks.Preconditions;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Stand-in for Glide's ImageHeaderParserUtils (R8 merged it with Preconditions, whose checks this
 * class inherits): asks each header parser in turn for the image type of a stream.
 */
public final class SharedUtils extends Preconditions {
    private SharedUtils() {
    }

    public static ImageHeaderParser.ImageType getImageType(ArrayPool pool, InputStream stream, List parsers)
            throws IOException {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Glide wraps only streams that do not support mark; this stub wraps every stream that is
        // not already a RecyclableBufferedInputStream.
        InputStream in = stream instanceof RecyclableBufferedInputStream ? stream : new RecyclableBufferedInputStream(stream, pool);
        in.mark(RecyclableBufferedInputStream.MARK_LIMIT);
        for (Object parser : parsers) {
            try {
                ImageHeaderParser.ImageType type = ((ImageHeaderParser) parser).getType(in);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                in.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
