// Stand-in for the billing library (a billing service is not rebuilt here): the listener of purchases.
package com.android.billingclient.api;

import java.util.List;

public interface n {
    void a(g billingResult, List<m> purchases);
}
