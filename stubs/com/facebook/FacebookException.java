// Stand-in for the login SDK (a sign-in service is not rebuilt here): the error of a sign-in.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
