package com.google.android.gms.internal.measurement;

/** Stand-in for a measurement script value that needs further evaluation (a deferred lookup). */
public class n_2 implements o_2 {
}
