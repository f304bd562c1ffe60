package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement script "require" function: holds its module table. */
public final class S3_2 implements o_2 {
    public final d2_2 modules;

    public S3_2(d2_2 modules) {
        this.modules = modules;
    }
}
