package com.androidnetworking.model;

/** Stand-in for Fast-Android-Networking's MultipartStringBody: a text field of a multipart upload. */
public class MultipartStringBody {
    public final String value;

    public MultipartStringBody(String value) {
        this.value = value;
    }
}
