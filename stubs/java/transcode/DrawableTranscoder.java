package transcode;

import glide.engine.Resource;
import glide.load.Options;

/** Stand-in for Glide's ResourceTranscoder: turns one decoded resource into another. */
public interface DrawableTranscoder {
    Resource decode(Resource resource, Options options);
}
