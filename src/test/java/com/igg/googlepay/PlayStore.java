package com.igg.googlepay;

import com.android.billingclient.api.Purchase;

/**
 * Test-only control of the billing stand-in: the one way to make it paid. A test puts a purchase
 * in the store (connected, as Play is on a device) and resets the store afterwards.
 */
public final class PlayStore {
    private PlayStore() {
    }

    public static void setPaid(Purchase purchase) {
        GoogleBillingUtil.ownedPurchases.add(purchase);
        GoogleBillingUtil.ready = true;
    }

    public static void reset() {
        GoogleBillingUtil.ownedPurchases.clear();
        GoogleBillingUtil.ready = false;
    }
}
