package com.google.android.gms.internal.measurement;

/** Stand-in for a measurement script statement (a parameter type). */
public final class a1_2 {
}
