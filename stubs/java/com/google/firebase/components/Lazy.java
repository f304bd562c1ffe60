package com.google.firebase.components;

import java.util.function.Supplier;

/** Stand-in for Firebase's Lazy component: makes its value on the first get() and keeps it. */
public final class Lazy {
    private Supplier<?> supplier;
    private volatile Object value;

    public Lazy(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    public Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = supplier.get();
                    supplier = null;
                }
            }
        }
        return value;
    }
}
