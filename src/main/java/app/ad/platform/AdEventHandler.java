/*
 * Receives ad lifecycle events: shown, impression, closed, clicked, reported price, load and show
 * errors, completion, and raw event codes.
 */
package app.ad.platform;

import app.ads.revenue.AdPaid;

public interface AdEventHandler {
    void onEventCode(int code);

    void onAdShown();
    void onAdImpression();
    void onAdClosed();

    void onAdClicked();

    void onPriceReported(double price);

    void onShowError(int sdkErrorCode, int businessErrorCode, String msg);
    void onShowFailed(AdPaid adPaid);

    void onLoadError(int sdkErrorCode, int businessErrorCode, String msg);
    void onLoadFailed(AdPaid adPaid);

    void onAdCompleted();
}
