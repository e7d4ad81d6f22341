// Stand-in for the billing library (a billing service is not rebuilt here): the listener of a product query.
package com.android.billingclient.api;

import java.util.List;

public interface l {
    void a(g billingResult, List<k> productDetails);
}
