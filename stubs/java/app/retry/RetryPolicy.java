package app.retry;

/**
 * Stand-in for Play services' DynamiteModule.VersionPolicy.SelectionResult: the local and remote
 * versions and the choice (schemaVersion: 0 none, -1 local, 1 remote).
 */
public final class RetryPolicy {
    public int localVersion;
    public int remoteVersion;
    public int schemaVersion;
}
