package com.google.android.gms.internal.measurement;

import java.util.HashMap;

/** Stand-in for the measurement script module table (new d2_2(kind)); n maps names to values. */
public final class d2_2 {
    public final int kind;
    public final HashMap<String, Object> n = new HashMap<>();

    public d2_2(int kind) {
        this.kind = kind;
    }
}
