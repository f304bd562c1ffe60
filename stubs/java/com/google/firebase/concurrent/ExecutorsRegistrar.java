package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import threading.NamedThreadFactory;
import w3.n_2;

/**
 * Stand-in for Firebase's ExecutorsRegistrar: the shared background (a), lite (b) and blocking (c)
 * scheduled executors, each made on first use.
 */
public final class ExecutorsRegistrar {
    public static final n_2 a = new n_2(() -> Executors.newScheduledThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), new NamedThreadFactory("Firebase Background", true)));
    public static final n_2 b = new n_2(() -> Executors.newScheduledThreadPool(
            Runtime.getRuntime().availableProcessors(), new NamedThreadFactory("Firebase Lite", true)));
    public static final n_2 c = new n_2(() -> Executors.newScheduledThreadPool(
            4, new NamedThreadFactory("Firebase Blocking", true)));

    private ExecutorsRegistrar() {
    }
}
