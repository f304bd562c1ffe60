package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging: no push service is reached. The
 * registration token is made here, once per process, from random UUIDs in the usual
 * "instance id:token" shape, and handed out through an already completed task.
 */
public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final String token;

    private FirebaseMessaging() {
        String id = UUID.randomUUID().toString().replace("-", "");
        this.token = id.substring(0, 22) + ":" + UUID.randomUUID().toString().replace("-", "") + id;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }


    public Task<String> getToken() {
        Task<String> task = new Task<>();
        task.setResult(token);
        return task;
    }
}
