package com.bumptech.glide.load.resource.transcode;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

/** Stand-in for Glide's ResourceTranscoder: turns one decoded resource into another. */
public interface ResourceTranscoder {
    Resource transcode(Resource resource, Options options);
}
