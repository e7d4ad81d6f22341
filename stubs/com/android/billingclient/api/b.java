// Stand-in for the billing library (a billing service is not rebuilt here): the listener of an acknowledgement.
package com.android.billingclient.api;

public interface b {
    void a(g billingResult);
}
