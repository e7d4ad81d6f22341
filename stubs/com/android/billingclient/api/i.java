// Stand-in for the billing library (a billing service is not rebuilt here): the listener of a consumption.
package com.android.billingclient.api;

public interface i {
    void a(g billingResult, String purchaseToken);
}
