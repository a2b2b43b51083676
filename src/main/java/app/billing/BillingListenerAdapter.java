/*
 * Gives billing callbacks empty default bodies so a listener overrides only the events it needs.
 * The only method with a body, onPurchase, drops status and responseCode and forwards to
 * onPurchaseResult. Overriding onPurchase without calling super therefore skips onPurchaseResult.
 * lastError is a public field that nothing here reads or writes.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.igg.googlepay.GoogleBillingUtil;

import app.sku.SkuInfo;

import java.util.List;

public class BillingListenerAdapter {
    public String lastError = null;

    public void onStart() {
    }

    public void onFinished(boolean debugable) {
    }

    public void onPurchase(Purchase purchase, boolean success, String subscriptionId, int status, int responseCode) {
        onPurchaseResult(purchase, success, subscriptionId);
    }

    public void onPurchaseResult(Purchase purchase, boolean success, String subscriptionId) {
    }

    public void onBillingEvent(
            GoogleBillingUtil.GoogleBillingListenerTag tag,
            int result,
            String message,
            boolean ignored) {
    }

    public void onBillingStatus(GoogleBillingUtil.GoogleBillingListenerTag tag, boolean isConnected) {
    }

    public void onStop() {
    }

    public void onFailure(boolean cancelled, String message) {
    }

    public void onSuccess(boolean compatible, String status) {
    }

    public void onProductsLoaded(String requestId, List<SkuInfo> products, boolean success) {
    }
}
