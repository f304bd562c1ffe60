/*
 * Finishes a sign-out by removing the default sign-in account entry and, when that entry named an
 * account, its two per-account entries. It restarts the client when status.n is zero or below and
 * the sign-in state is active. It then completes the ResultHolder and, if notify is set, tells the
 * listener.
 */
package app.apiclient;

import android.text.TextUtils;

import app.api.Result;
import app.api.ResultCallbacks;
import app.notification.CredentialStore;

import com.google.android.gms.common.api.Status;

public final class SignOutCallback {

    public final ResultHolder resultHolder;
    public final boolean notify;
    public final ResultCallbacks listener;
    public final ApiClientImpl client;

    public SignOutCallback(
            ApiClientImpl client,
            ResultHolder resultHolder,
            boolean notify,
            ResultCallbacks listener) {
        this.client = client;
        this.resultHolder = resultHolder;
        this.notify = notify;
        this.listener = listener;
    }

    public final void onSignOut(Result result) {
        Status status = (Status) result;

        CredentialStore store = CredentialStore.getInstance(client.context);
        String accountName = store.read("defaultGoogleSignInAccount");
        store.remove("defaultGoogleSignInAccount");
        // The per-account keys can only be built from the name read before removal; an empty or
        // missing name skips them.
        if (!TextUtils.isEmpty(accountName)) {
            store.remove(CredentialStore.key("googleSignInAccount", accountName));
            store.remove(CredentialStore.key("googleSignInOptions", accountName));
        }

        if (status.n <= 0) {
            SignInState signInState = client.signInState;
            // A null signInState counts as inactive, so no restart happens without one.
            boolean isActive = signInState != null && signInState.isActive();
            if (isActive) {
                client.disconnect();
                client.reconnect();
            }
        }

        // The holder is completed before onComplete runs, so the result is already set when the
        // listener is told.
        resultHolder.setResult(status);
        if (notify) {
            listener.onComplete();
        }
    }
}
