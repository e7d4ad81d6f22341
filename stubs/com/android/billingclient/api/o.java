// Stand-in for the billing library (a billing service is not rebuilt here): the product query.
package com.android.billingclient.api;

import java.util.List;

public class o {
    final List<b> products;

    o(List<b> products) {
        this.products = products;
    }

    public static a c() {
        return new a();
    }

    public static class a {
        private List<b> products;

        public void a(List<b> products) {
            this.products = products;
        }

        public o a() {
            return new o(products);
        }
    }

    public static class b {
        final String productId;
        /**
         * The stub client never reads this, while the library queries by type.
         */
        final String productType;

        b(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static a c() {
            return new a();
        }

        public static class a {
            private String productId;
            private String productType;

            public void a(String productId) {
                this.productId = productId;
            }

            public void b(String productType) {
                this.productType = productType;
            }

            public b a() {
                return new b(productId, productType);
            }
        }
    }
}
