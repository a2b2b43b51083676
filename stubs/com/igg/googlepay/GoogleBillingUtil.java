// Stand-in for the Google Play billing wrapper (com.igg.googlepay), which no registry serves; the
// member names are the ones the app calls. There is no Play store here: setup connects, the store
// lists no products and holds no purchase, and every purchase flow ends with BILLING_UNAVAILABLE,
// so the app stays unpaid. Events reach every registered listener, isSelf for the calling tag.
package com.igg.googlepay;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.billing.BillingListenerAdapter;

public class GoogleBillingUtil {
    public enum GoogleBillingListenerTag {
        SETUP, QUERY, PURCHASE, INAPPCOMSUME, SUBSCOMSUME
    }

    private static final int BILLING_UNAVAILABLE = 3;
    private static final int ITEM_NOT_OWNED = 8;
    private static final GoogleBillingUtil instance = new GoogleBillingUtil();
    static boolean ready;

    /** Purchases the store holds for this user: none, unless a test puts one here. */
    static final List<Purchase> ownedPurchases = new ArrayList<>();

    private final Map<String, BillingListenerAdapter> listeners = new LinkedHashMap<>();
    private final Map<String, String> skuTypes = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static GoogleBillingUtil d() {
        return instance;
    }

    /** Whether the billing connection is set up. */
    public static boolean e() {
        return ready;
    }

    public void a(String tag, BillingListenerAdapter listener) {
        listeners.put(tag, listener);
    }

    public void b(String tag) {
        listeners.remove(tag);
    }

    /** Connects to the store for this activity and tells every listener once set up. */
    public GoogleBillingUtil a(FragmentActivity activity) {
        handler.post(() -> {
            ready = true;
            for (BillingListenerAdapter listener : new ArrayList<>(listeners.values())) {
                listener.onFinished(true);
            }
        });
        return this;
    }

    /** Marks a subscription sku to be handled. */
    public void e(String sku) {
        skuTypes.put(sku, "subs");
    }

    public boolean f(String tag) {
        return ready;
    }

    /** The subscriptions the user owns. */
    public List<Purchase> a() {
        return new ArrayList<>(ownedPurchases);
    }

    public String a(String sku) {
        String type = skuTypes.get(sku);
        return type != null ? type : "subs";
    }

    public void a(String tag, String[] skus) {
        queryProducts(tag, skus, "inapp");
    }

    public void b(String tag, String[] skus) {
        queryProducts(tag, skus, "subs");
    }

    private void queryProducts(String tag, String[] skus, String type) {
        for (String sku : skus) {
            skuTypes.put(sku, type);
        }
        dispatch(tag, (listener, isSelf) -> listener.onProductsLoaded(tag, Collections.emptyList(), isSelf));
    }

    /** Consumes an in-app purchase. */
    public void a(String tag, String purchaseToken, String sku) {
        Purchase purchase = findOwned(purchaseToken);
        if (purchase != null) {
            ownedPurchases.remove(purchase);
            dispatch(tag, (listener, isSelf) -> listener.onSuccess(isSelf, purchaseToken));
        } else {
            dispatch(tag, (listener, isSelf) -> listener.onBillingEvent(GoogleBillingListenerTag.INAPPCOMSUME, ITEM_NOT_OWNED, "Item not owned", isSelf));
        }
    }

    /** Acknowledges a subscription. */
    public void b(String tag, String purchaseToken, String sku) {
        if (findOwned(purchaseToken) != null) {
            dispatch(tag, (listener, isSelf) -> listener.onFailure(isSelf, purchaseToken));
        } else {
            dispatch(tag, (listener, isSelf) -> listener.onBillingEvent(GoogleBillingListenerTag.SUBSCOMSUME, ITEM_NOT_OWNED, "Item not owned", isSelf));
        }
    }

    public void a(String tag, FragmentActivity activity, String sku, String profileId) {
        purchaseUnavailable(tag);
    }

    public void a(String tag, FragmentActivity activity, String sku, String profileId, String oldSku, String developerPayload, int replacementMode) {
        purchaseUnavailable(tag);
    }

    private void purchaseUnavailable(String tag) {
        dispatch(tag, (listener, isSelf) -> listener.onBillingEvent(GoogleBillingListenerTag.PURCHASE, BILLING_UNAVAILABLE, "Billing unavailable", isSelf));
    }

    private Purchase findOwned(String purchaseToken) {
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    private interface Event {
        void send(BillingListenerAdapter listener, boolean isSelf);
    }

    private void dispatch(String tag, Event event) {
        handler.post(() -> {
            for (Map.Entry<String, BillingListenerAdapter> entry : new ArrayList<>(listeners.entrySet())) {
                event.send(entry.getValue(), entry.getKey().equals(tag));
            }
        });
    }
}
