package decoding;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for Glide's ImageHeaderParser: reads an image's type from the start of its bytes. */
public interface HeaderParser {
    ImageHeaderParser$ImageType getType(InputStream stream) throws IOException;
}
