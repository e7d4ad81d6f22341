// Stand-in for the billing library (a billing service is not rebuilt here): a purchase.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class m {
    private final String productId;
    private final String purchaseToken = UUID.randomUUID().toString();
    boolean acknowledged;

    m(String productId) {
        this.productId = productId;
    }

    /**
     * The library's JSON holds more fields than these two.
     */
    public String a() {
        return "{\"productId\":\"" + productId + "\",\"purchaseToken\":\"" + purchaseToken + "\"}";
    }

    public List<String> b() {
        return Collections.singletonList(productId);
    }

    public String c() {
        return purchaseToken;
    }

    public boolean e() {
        return acknowledged;
    }
}
