/*
 * Declares the callbacks through which ad lifecycle events are delivered: load, show, impression,
 * click, close, reward, expiry and failure, plus a readiness signal. Most calls pass the ad's info
 * object and the concrete ad together, so an implementer can tell which loaded instance fired.
 */
package ad.callback;

import app.ads.revenue.AdPaid;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;

public interface AdEventListener {

    void reportFailure(int adType, int errorCode, int subErrorCode, String sceneName, String errMessage);

    void onAdLoaded(int adType, OptAdInfoInner nativeAdInfo, ActualAd actualAd);

    void onAdShown(int adType, OptAdInfoInner nativeAdInfo, ActualAd actualAd, int pos);

    void onAdFailed(int adType, OptAdInfoInner nativeAdInfo, ActualAd actualAd, int pos, int errorCode, String errorMsg);

    void onAdClicked(int adType, String sceneName, OptAdInfoInner nativeAdInfo, ActualAd actualAd);

    void onAdClosed(OptAdInfoInner nativeAdInfo, ActualAd actualAd);

    void onAdRequest(AdPaid adPaid, OptAdInfoInner nativeAdInfo, ActualAd actualAd);

    void onAdImpression(OptAdInfoInner nativeAdInfo, ActualAd actualAd);

    void onAdReward(int adType, OptAdInfoInner nativeAdInfo, ActualAd actualAd);

    void onAdExpired(int adType, OptAdInfoInner nativeAdInfo, ActualAd actualAd);

    /**
     * Takes no ad arguments, unlike every other callback here.
     */
    void onReady();

}
