// Stand-in for the login SDK (a sign-in service is not rebuilt here): an access token.
package com.facebook;

public class AccessToken {
    private final String token;

    /**
     * The SDK's token also holds the app id, user id and expiry.
     */
    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
