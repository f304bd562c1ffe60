package helpers;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import bitmap.MarkableInputStream;
import checks.Preconditions;
import decoding.HeaderParser;
import pool.ByteArrayPool;

/**
 * Stand-in for Glide's ImageHeaderParserUtils (R8 merged it with Preconditions, whose checks this
 * class inherits): asks each header parser in turn for the image type of a stream.
 */
public final class SharedUtils extends Preconditions {
    private SharedUtils() {
    }

    public static ImageHeaderParser$ImageType getImageType(ByteArrayPool pool, InputStream stream, List parsers)
            throws IOException {
        if (stream == null) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }
        InputStream in = stream instanceof MarkableInputStream ? stream : new MarkableInputStream(stream, pool);
        in.mark(MarkableInputStream.MARK_LIMIT);
        for (Object parser : parsers) {
            try {
                ImageHeaderParser$ImageType type = ((HeaderParser) parser).getType(in);
                if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                in.reset();
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }
}
