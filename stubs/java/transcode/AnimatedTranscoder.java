package transcode;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

/** Stand-in for Glide's GIF transcoder: turns an animated drawable resource into another resource. */
public interface AnimatedTranscoder {
    Resource transcodeAnimated(Resource resource, Options options);
}
