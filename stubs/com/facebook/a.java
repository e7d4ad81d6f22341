// Stand-in for the login SDK (a sign-in service is not rebuilt here): an access token.
package com.facebook;

public class a {
    private final String token;

    public a(String token) {
        this.token = token;
    }

    public String j() {
        return token;
    }
}
