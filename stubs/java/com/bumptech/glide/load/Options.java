package com.bumptech.glide.load;

/** Stand-in for Glide's Options: the decode options handed to decoders and transcoders (none are set). */
public final class Options {
}
