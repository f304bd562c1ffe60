package app.status;

import android.content.Context;

import app.retry.RetryPolicy;

/** Stand-in for Play services' DynamiteModule.VersionPolicy: picks local or remote module. */
public interface StatusResolver {
    RetryPolicy resolveStatus(Context context, String name, StatusChecker versions);
}
