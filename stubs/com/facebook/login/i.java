// Stand-in for the login SDK (a sign-in service is not rebuilt here): the result of a sign-in.
package com.facebook.login;

import com.facebook.a;

public class i {
    private final a accessToken;

    i(a accessToken) {
        this.accessToken = accessToken;
    }

    public a a() {
        return accessToken;
    }

    @Override
    public String toString() {
        return "i{accessToken=" + accessToken.j() + "}";
    }
}
