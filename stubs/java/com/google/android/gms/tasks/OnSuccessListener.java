package com.google.android.gms.tasks;

/** Stand-in for Play services' OnSuccessListener: gets the result of a successful task. */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
