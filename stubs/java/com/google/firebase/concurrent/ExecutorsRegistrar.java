package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import threading.NamedThreadFactory;
import com.google.firebase.components.Lazy;

/**
 * Stand-in for Firebase's ExecutorsRegistrar: the shared background, lite and blocking scheduled
 * executors, each made on first use.
 */
public final class ExecutorsRegistrar {
    public static final Lazy BG_EXECUTOR = new Lazy(() -> Executors.newScheduledThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), new NamedThreadFactory("Firebase Background", true)));
    public static final Lazy LITE_EXECUTOR = new Lazy(() -> Executors.newScheduledThreadPool(
            Runtime.getRuntime().availableProcessors(), new NamedThreadFactory("Firebase Lite", true)));
    /**
     * The blocking pool is capped at four threads, while Firebase's blocking executor is a cached
     * pool that grows as needed.
     */
    public static final Lazy BLOCKING_EXECUTOR = new Lazy(() -> Executors.newScheduledThreadPool(
            4, new NamedThreadFactory("Firebase Blocking", true)));

    private ExecutorsRegistrar() {
    }
}
