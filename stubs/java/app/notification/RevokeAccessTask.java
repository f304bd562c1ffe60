package app.notification;

import app.apiclient.ApiClientImpl;
import app.threading.ThreadPolicy;

/** Stand-in for Play services' revoke-access call: run() signs the client out (disconnects it). */
public final class RevokeAccessTask implements Runnable {
    public final ThreadPolicy policy;
    public final ApiClientImpl client;
    public final int kind;

    public RevokeAccessTask(ThreadPolicy policy, ApiClientImpl client, int kind) {
        this.policy = policy;
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.disconnect();
    }
}
