/** Stand-in for Play services' DynamiteModule: only its version policy types, which the app implements. */
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule {
    /** Picks the local or the remote module. */
    public interface VersionPolicy {
        SelectionResult selectModule(Context context, String moduleId, IVersions versions);

        /** A module's local and remote versions. */
        interface IVersions {
            int getLocalVersion(Context context, String moduleId);

            int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
        }

        /** The local and remote versions and the choice (0 none, -1 local, 1 remote). */
        final class SelectionResult {
            public int localVersion;
            public int remoteVersion;
            public int selection;
        }
    }
}
