package a1;

import java.io.File;

/** Stand-in for Fast-Android-Networking's MultipartFileBody: a file part of a multipart upload. */
public class a_2 {
    public final File file;

    public a_2(File file) {
        this.file = file;
    }
}
