package com.google.android.gms.tasks;

/** Stand-in for Play services' OnFailureListener: gets the exception of a failed task. */
public interface OnFailureListener {
    void onFailure(Exception error);
}
