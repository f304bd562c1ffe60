package app.apiclient;

import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import app.api.ConnectionCallbacks;
import app.api.ResultCallbacks;
import app.network.FailureListener;
import app.notification.ApiClient;
import app.notification.RevokeAccessTask;
import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' GoogleApiClient implementation. Nothing remote is reached: connect()
 * marks the client connected and tells each connection callback on the main looper.
 */
public final class ApiClientImpl extends ApiClient implements ResultCallbacks {
    /** ConnectionResult code of a connection that timed out. */
    private static final int TIMEOUT = 14;

    public final ContextWrapper context;
    public final ReentrantLock lock = new ReentrantLock();
    public SignInState signInState;
    private final List<ConnectionCallbacks> callbacks;
    private final FailureListener failedListener;
    private final Handler handler;
    private boolean connected;

    public ApiClientImpl(ContextWrapper context, List<ConnectionCallbacks> callbacks, FailureListener failedListener) {
        this.context = context;
        this.callbacks = new ArrayList<>(callbacks);
        this.failedListener = failedListener;
        this.handler = new ClientHandler(0, Looper.getMainLooper(), this);
    }

    @Override
    public void connect() {
        lock.lock();
        try {
            if (connected) {
                return;
            }
            onRetry();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void disconnect() {
        lock.lock();
        try {
            connected = false;
        } finally {
            lock.unlock();
        }
    }

    public void reconnect() {
        disconnect();
        connect();
    }

    public boolean needsConnect() {
        return !connected;
    }

    /** Connects; called with the lock held when a connection is still needed. */
    public void onRetry() {
        connected = true;
        for (ConnectionCallbacks callback : callbacks) {
            handler.post(() -> callback.onConnected((Bundle) null));
        }
    }

    public static void onTimeout(ApiClientImpl client) {
        client.lock.lock();
        try {
            if (client.connected || client.failedListener == null) {
                return;
            }
        } finally {
            client.lock.unlock();
        }
        client.failedListener.onConnectionFailed(new ConnectionResult(TIMEOUT));
    }

    public void post(RevokeAccessTask task) {
        handler.post(task);
    }

    /** Signs out: clears the stored account, sets the holder's result and tells the callbacks. */
    public void finishConnect(ResultCallbacks callbacks, ResultHolder holder, boolean notify) {
        new SignOutCallback(this, holder, notify, callbacks).onSignOut(new Status(null, 0));
    }

    @Override
    public void onComplete() {
        disconnect();
    }
}
