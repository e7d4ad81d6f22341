// Stand-in for the billing library (a billing service is not rebuilt here): the consume request.
package com.android.billingclient.api;

public class h {
    final String purchaseToken;

    h(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static a b() {
        return new a();
    }

    public static class a {
        private String purchaseToken;

        public void a(String purchaseToken) {
            this.purchaseToken = purchaseToken;
        }

        public h a() {
            return new h(purchaseToken);
        }
    }
}
