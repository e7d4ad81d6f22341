// Stand-in for the billing library (a billing service is not rebuilt here): the client.
// It finds every product asked for and answers a purchase unpaid; only a test sets paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c_2 {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_NOT_OWNED = 8;

    public static boolean paid;

    private final n purchasesListener;
    private final Map<String, m> owned = new HashMap<>();

    c_2(n purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static a a(Context context) {
        return new a();
    }

    public static class a {
        private n purchasesListener;

        public void b() {
        }

        public void a(n purchasesListener) {
            this.purchasesListener = purchasesListener;
        }

        public c_2 a() {
            return new c_2(purchasesListener);
        }
    }

    public void a(e_2 listener) {
        listener.a(new g(OK));
    }

    public void a(o params, l listener) {
        // The library answers only products it knows of; this stub makes details for every id
        // asked.
        List<k> found = new ArrayList<>();
        for (o.b product : params.products) {
            found.add(new k(product.productId));
        }
        listener.a(new g(OK), found);
    }

    public void a(Activity activity, f_2 params) {
        // The library shows its purchase screen; here the answer comes at once, canceled unless
        // paid is set.
        if (!paid) {
            purchasesListener.a(new g(USER_CANCELED), null);
            return;
        }
        m purchase = new m(params.products.get(0).productDetails.productId);
        owned.put(purchase.c(), purchase);
        purchasesListener.a(new g(OK), Collections.singletonList(purchase));
    }

    public void a(com.android.billingclient.api.a params, b listener) {
        m purchase = owned.get(params.purchaseToken);
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        listener.a(new g(purchase == null ? ITEM_NOT_OWNED : OK));
    }

    public void a(h params, i listener) {
        m purchase = owned.remove(params.purchaseToken);
        listener.a(new g(purchase == null ? ITEM_NOT_OWNED : OK), params.purchaseToken);
    }
}
