package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement script value type; e is the undefined value. */
public interface o_2 {
    o_2 e = new o_2() {
        @Override
        public String toString() {
            return "undefined";
        }
    };
}
