// Stand-in for the login SDK (a sign-in service is not rebuilt here): the error of a sign-in.
package com.facebook;

public class i extends RuntimeException {
    public i(String message) {
        super(message);
    }
}
