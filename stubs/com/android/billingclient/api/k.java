// Stand-in for the billing library (a billing service is not rebuilt here): the details of a product.
package com.android.billingclient.api;

public class k {
    final String productId;

    k(String productId) {
        this.productId = productId;
    }
}
