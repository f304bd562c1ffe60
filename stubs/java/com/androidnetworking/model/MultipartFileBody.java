package com.androidnetworking.model;

import java.io.File;

/** Stand-in for Fast-Android-Networking's MultipartFileBody: a file part of a multipart upload. */
public class MultipartFileBody {
    public final File file;

    public MultipartFileBody(File file) {
        this.file = file;
    }
}
