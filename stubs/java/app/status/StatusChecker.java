package app.status;

import android.content.Context;

/**
 * Stand-in for Play services' DynamiteModule.VersionPolicy.IVersions: a module's local and remote
 * versions. Implementers write resolveIdentifier / resolveIdentifierStrict; the get* names hand on
 * to them.
 */
public interface StatusChecker {
    int resolveIdentifier(Context context, String name);

    int resolveIdentifierStrict(Context context, String name, boolean forceStaging);

    default int getLocalVersion(Context context, String name) {
        return resolveIdentifier(context, name);
    }

    default int getRemoteVersion(Context context, String name, boolean forceStaging) {
        return resolveIdentifierStrict(context, name, forceStaging);
    }
}
