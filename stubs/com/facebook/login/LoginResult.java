// Stand-in for the login SDK (a sign-in service is not rebuilt here): the result of a sign-in.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    /**
     * The SDK's result also lists granted and declined permissions.
     */
    private final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    @Override
    public String toString() {
        return "LoginResult{accessToken=" + accessToken.getToken() + "}";
    }
}
