package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement script number value. */
public final class h_2 implements o_2 {
    public final Double value;

    public h_2(Double value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
