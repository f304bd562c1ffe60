package auth;

import com.google.android.gms.common.api.Api;

/** Stand-in for Play services' Auth: the Credentials API descriptor. */
public final class AuthApis {
    public static final Api CREDENTIALS_API = new Api("Auth.CREDENTIALS_API");

    private AuthApis() {
    }
}
