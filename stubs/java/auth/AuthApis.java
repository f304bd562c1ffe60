package auth;

import api.ApiDescriptor;

/** Stand-in for Play services' Auth: the Credentials API descriptor. */
public final class AuthApis {
    public static final ApiDescriptor CREDENTIALS_API = new ApiDescriptor("Auth.CREDENTIALS_API");

    private AuthApis() {
    }
}
