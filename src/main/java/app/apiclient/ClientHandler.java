/*
 * Handles looper messages for one of two owners, chosen once by the type field: an ApiClientImpl
 * when type is 0, and a ClientState otherwise. For either owner, message 1 does guarded work under
 * that owner's lock, message 2 handles a timeout or rethrows a failure, and any other id is only
 * logged. Each lock is released in a finally block, so an action that throws cannot leave it held.
 */
package app.apiclient;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.handler.BaseHandler;

import java.util.concurrent.locks.ReentrantLock;

public final class ClientHandler extends BaseHandler {

    public final int type;
    public final Object target;

    public ClientHandler(int type, Looper looper, Object target) {
        super(looper, 0);
        this.type = type;
        this.target = target;
    }

    @Override
    public final void handleMessage(Message msg) {

        // Type 0 means target is an ApiClientImpl; any other type means it is a ClientState.
        switch (type) {
            case 0: {
                int what = msg.what;
                ApiClientImpl client = (ApiClientImpl) target;
                switch (what) {
                    case 1: {
                        ReentrantLock lock = client.lock;
                        lock.lock();
                        try {
                            // needsConnect is checked while the lock is held, so the retry
                            // decision and onRetry see the same client state.
                            if (client.needsConnect()) {
                                client.onRetry();
                            }
                        } finally {
                            lock.unlock();
                        }
                        return;
                    }
                    case 2: {
                        ApiClientImpl.onTimeout(client);
                        return;
                    }
                    default: {
                        Log.w("GoogleApiClientImpl", new StringBuilder(31).append("Unknown message id: ").append(what).toString());
                        return;
                    }
                }
            }
            default: {
                int what = msg.what;
                switch (what) {
                    case 1: {
                        ManagerCallback callback = (ManagerCallback)msg.obj;
                        ClientState state = (ClientState)target;
                        state.lock.lock();
                        try {
                            // A callback posted for an earlier connector is dropped: it runs only
                            // if the state still holds the connector it was created for.
                            if (state.connector == callback.target) {
                                callback.run();
                            }
                        } finally {
                            state.lock.unlock();
                        }
                        return;
                    }
                    case 2: {
                        // The failure is raised on the looper's thread, not the thread that posted
                        // it; msg.obj must be a RuntimeException or the cast throws
                        // ClassCastException.
                        throw (RuntimeException) msg.obj;
                    }
                    default: {
                        Log.w("GACStateManager", new StringBuilder(31).append("Unknown message id: ").append(what).toString());
                        return;
                    }
                }
            }

        }

    }

}
