package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement script platform module (a). */
public final class f0_2 implements o_2 {
    public static final f0_2 a = new f0_2();

    private f0_2() {
    }
}
