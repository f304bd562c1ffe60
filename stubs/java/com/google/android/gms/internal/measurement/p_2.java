package com.google.android.gms.internal.measurement;

/** Stand-in for a measurement script value that needs further evaluation (a deferred call). */
public class p_2 implements o_2 {
}
