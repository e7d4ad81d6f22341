// Stand-in for the billing library (a billing service is not rebuilt here): the acknowledge request.
package com.android.billingclient.api;

public class a {
    final String purchaseToken;

    a(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static a_2 b() {
        return new a_2();
    }

    public static class a_2 {
        private String purchaseToken;

        public void a(String purchaseToken) {
            this.purchaseToken = purchaseToken;
        }

        public a a() {
            return new a(purchaseToken);
        }
    }
}
