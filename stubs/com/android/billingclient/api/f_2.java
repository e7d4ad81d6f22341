// Stand-in for the billing library (a billing service is not rebuilt here): the purchase flow's request.
package com.android.billingclient.api;

import java.util.List;

public class f_2 {
    final List<b> products;

    f_2(List<b> products) {
        this.products = products;
    }

    public static a i() {
        return new a();
    }

    public static class a {
        private List<b> products;

        public void a(List<b> products) {
            this.products = products;
        }

        /**
         * Builds with no check on the list, unlike the billing library, whose builder rejects a
         * missing or empty product list.
         */
        public f_2 a() {
            return new f_2(products);
        }
    }

    public static class b {
        final k productDetails;

        b(k productDetails) {
            this.productDetails = productDetails;
        }

        public static a c() {
            return new a();
        }

        public static class a {
            private k productDetails;

            public void a(k productDetails) {
                this.productDetails = productDetails;
            }

            public b a() {
                return new b(productDetails);
            }
        }
    }
}
