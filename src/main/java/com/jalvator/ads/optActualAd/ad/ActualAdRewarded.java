/*
 * Wraps one rewarded ad. startLoad checks readiness, builds the platform rewarded ad through the
 * registered adapter with a listener that forwards callbacks to inherited notify and report
 * methods, and loads with bid info or server extras. show checks readiness, load state and expiry,
 * then calls the platform show call synchronously and returns whether it was accepted. A listener
 * event code is also passed to the callback's notifyAdLoaded before the reward notification. The
 * rewardedAd field is released by destroy, which also runs when onAdShown fires.
 */
package com.jalvator.ads.optActualAd.ad;

import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ads.callback.AdCallback;
import app.ads.report.AdReporter;
import app.ad.adapter.AdapterRegistry;
import app.ad.adapter.PlatformAdapter;
import app.ad.platform.AdEventHandler;
import app.ad.platform.RewardedAd2;
import app.ads.revenue.AdPaid;
import app.sdk.AdSdkManager;

import java.util.Map;

public class ActualAdRewarded extends ActualAd {

    /**
     * Built by startLoad. It is null before a load and after destroy, and destroy also runs from
     * the onAdShown callback.
     */
    public RewardedAd2<?> rewardedAd;

    public ActualAdRewarded(int platformId, String adId, AdCallback callbackListener) {
        // Passes 4 as the first ActualAd constructor argument; adType, used in onEventCode, is
        // read from the base class.
        super(4, platformId, adId, callbackListener);
    }


    /**
     * Returns true only when the platform show call accepted the request. Every false return that
     * follows a failed check or show call has first sent notifyShowFailed to the stored listener.
     */
    public boolean show(ShadowActivity activity, OptAdShowListener showListener) {

        startShowTimeout();

        AdReporter.reportAdRequest(getAdInfoInner(), getPositionId());

        this.showListener = showListener;
        // The first failing check, taken in this order, picks the error. For example, a ready
        // platform with no successful load gives ERROR_SHOW_ERROR_NOT_LOAD, and expiry is not
        // checked further down the chain.
        if (!AdSdkManager.getInstance().isPlatformReady(platformId) || !isLoadSuccess() || destroyIfExpired()) {

            int errorCode;
            OptAdErrorEnum errorEnum;
            if (!AdSdkManager.getInstance().isPlatformReady(platformId)) {
                errorCode = OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_INIT.getCode();
                errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_INIT;
            } else if (!isLoadSuccess()) {
                errorCode = OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_LOAD.getCode();
                errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_LOAD;
            } else if (destroyIfExpired()) {
                errorCode = OptAdErrorEnum.ERROR_SHOW_ERROR_IS_EXPIRED.getCode();
                errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_IS_EXPIRED;
            } else {
                return false;
            }
            notifyShowFailed(errorCode, 0, errorEnum.getMsg());
            return false;
        }
        // The show call runs on the calling thread. A null ad reports ERROR_SHOW_ERROR_IS_NULL; a
        // false result reports ERROR_SHOW_ERROR_CALL_SHOW_ERROR.
        if (this.rewardedAd == null || !rewardedAd.show(activity)) {
            int errorCode;
            OptAdErrorEnum errorEnum;
            if (rewardedAd == null) {
                errorCode = OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getCode();
                errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL;
            } else {
                errorCode = OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR.getCode();
                errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR;
            }
            notifyShowFailed(errorCode, 0, errorEnum.getMsg());
            return false;
        }
        return true;
    }

    @Override
    public void startLoad(Map<String, Object> serverExtras) {

        //提前检测当前广告平台是否能够展示广告
        if (!AdSdkManager.getInstance().isPlatformReady(platformId)) {
            // Returns before an adapter is looked up, so rewardedAd is left as it was.
            notifyLoadFailed(-2004, 0, "load rewarded, platform no init platformId = " + platformId);
            return;
        }

        AdEventHandler rewardedAdListener = new AdEventHandler() {

            @Override
            public void onAdImpression() {
                notifyLoadSuccess();
            }

            @Override
            public void onLoadFailed(AdPaid adPaid) {
                notifyBidWin(adPaid);
            }

            @Override
            public void onLoadError(int platformCode, int platformSubCode, String platformMsg) {
                notifyLoadFailed(platformCode, platformSubCode, platformMsg);
            }

            @Override
            public void onAdCompleted() {
                notifyShowSuccess();
            }

            @Override
            public void onAdClosed() {
                notifyClicked();
            }

            @Override
            public void onEventCode(int eventCode) {
                // The callback hears of the event code first, with this wrapper as its last
                // argument, and only then does notifyReward run. A null callbackListener skips the
                // first step but not the reward.
                if (callbackListener != null) {
                    callbackListener.notifyAdLoaded(adType, platformId, adId, eventCode, ActualAdRewarded.this);
                }
                notifyReward(eventCode);
            }

            @Override
            public void onAdShown() {
                notifyClose();
                // Releasing the ad after the close notification means a later show on this wrapper
                // reports ERROR_SHOW_ERROR_IS_NULL unless startLoad runs again.
                ActualAdRewarded.this.destroy();
            }

            @Override
            public void onShowError(int platformCode, int platformSubCode, String platformMsg) {
                notifyShowFailed(platformCode, platformSubCode, platformMsg);
            }

            @Override
            public void onPriceReported(double ecpm) {
                updateEcpm(ecpm);
            }

            @Override
            public void onShowFailed(AdPaid adPaid) {
                reportBidEcpm(adPaid);
            }

            @Override
            public void onAdClicked() {
                reportStart();
            }
        };

        PlatformAdapter adapter = AdapterRegistry.getAdapter(this.platformId);
        if (adapter == null) {
            notifyLoadFailed(-2007, 0, "load rewarded, platform no find platformId = " + platformId);
            return;
        }
        try {
            this.rewardedAd = adapter.createRewardedAd(rewardedAdListener);
            rewardedAd.setPlatformId(this.platformId);
            // Bid info that is present and not yet loaded selects loadAd. Null or already-loaded
            // bid info falls back to loadAdWithExtras with the extras from addExtras.
            if (getBidInfo() != null && !getBidInfo().isLoaded()) {
                rewardedAd.loadAd(adId, getBidInfo());
            } else {
                Map<String, Object> extras = addExtras(serverExtras);
                rewardedAd.loadAdWithExtras(adId, extras);
            }
        } catch (Throwable e) {
            // Any Throwable from creation, setPlatformId or load becomes load failure -2006 after
            // its stack trace is printed.
            e.printStackTrace();
            notifyLoadFailed(-2006, 0, "load rewarded exception, platformId = " + platformId + "error : " + ThrowableLogHelper.exception(e));
        }
    }


    @Override
    public void destroy() {
        // An exception from release is printed and leaves rewardedAd set. A call after a
        // successful release finds null and does nothing.
        try {
            if (rewardedAd != null) {
                rewardedAd.release();
                rewardedAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
