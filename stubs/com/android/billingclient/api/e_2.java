// Stand-in for the billing library (a billing service is not rebuilt here): the listener of the connection.
package com.android.billingclient.api;

public interface e_2 {
    void a();

    void a(g billingResult);
}
