/*
 * Declares the listener contract for ad lifecycle notifications (loaded, failed, expired, shown,
 * clicked, paid, rewarded, skipped, closed and error), each handing over the ActualAd involved
 * alongside ad type and placement identifiers.
 */
package app.ads.callback;

import app.ads.revenue.AdPaid;

import com.jalvator.ads.optActualAd.ad.ActualAd;

public interface AdCallback {
    void notifyAdClicked(int adType, int platformId, String placementId, int extraCode, int extraValue, String extraInfo, ActualAd actualAd);

    void notifyAdLoaded(int adType, int platformId, String placementId, int extraCode, ActualAd actualAd);

    void notifyAdFailed(int adType, int platformId, String placementId, ActualAd actualAd);

    /**
     * Expiry carries no platform id, unlike the other per-ad notifications.
     */
    void notifyAdExpired(int adType, String placementId, ActualAd actualAd);

    /**
     * Payment arrives as an AdPaid, whose value is per thousand impressions, instead of as type
     * and placement arguments.
     */
    void notifyAdPaid(AdPaid adPaid, ActualAd actualAd);

    void notifyAdRewarded(int adType, int platformId, String placementId, ActualAd actualAd);

    void notifyAdShown(int adType, int platformId, String placementId, int extraCode, int extraValue, String extraInfo, ActualAd actualAd);

    void notifyAdClosed(int adType, int platformId, String placementId, ActualAd actualAd);

    void notifyAdSkipped(int adType, int platformId, String placementId, ActualAd actualAd);

    void notifyAdError(int adType, int platformId, String placementId, ActualAd actualAd);

}
