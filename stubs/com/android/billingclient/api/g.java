// Stand-in for the billing library (a billing service is not rebuilt here): the result of a request; 0 is OK.
package com.android.billingclient.api;

public class g {
    /**
     * Unlike the library's result, no debug message is kept.
     */
    private final int responseCode;

    g(int responseCode) {
        this.responseCode = responseCode;
    }

    public int a() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "g{responseCode=" + responseCode + "}";
    }
}
