/*
 * Wraps one interstitial ad. startLoad checks platform readiness, builds the platform interstitial
 * through the registered adapter with a listener that forwards each callback to an inherited
 * notify or report method, and loads it with bid info or server extras. show runs every check and
 * the platform show call on the calling thread, returning this on success and null on any failure.
 * The interstitialAd field is set by startLoad, used by show, and released by destroy, which the
 * onAdShown callback also triggers.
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
import app.ad.platform.InterstitialAd2;
import app.ads.revenue.AdPaid;
import app.sdk.AdSdkManager;

import java.util.Map;

public class ActualAdInterstitial extends ActualAd {

    /**
     * Null before startLoad has built it and after destroy, including the destroy that runs when
     * onAdShown arrives.
     */
    public InterstitialAd2<?> interstitialAd;

    public ActualAdInterstitial(int platformId, String adId, AdCallback callbackListener) {
        // Passes 2 as the first ActualAd constructor argument.
        super(2, platformId, adId, callbackListener);
    }


    /**
     * The return value doubles as the result: this when showWithFlag accepted the call, null when
     * any check failed. Every null return is preceded by a notifyShowFailed call except the final
     * else of the first chain.
     */
    public ActualAdInterstitial show(ShadowActivity activity, boolean autoCache, OptAdShowListener showListener) {

        // The timeout starts first, so it covers calls that fail the checks below as well.
        startShowTimeout();

        AdReporter.reportAdRequest(getAdInfoInner(), getPositionId());

        this.showListener = showListener;
        // The checks run in order, and the first failure picks the error. For example, an unready
        // platform gives ERROR_SHOW_ERROR_NOT_INIT even if no load has succeeded either.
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
                return null;
            }
            notifyShowFailed(errorCode, 0, errorEnum.getMsg());
            return null;
        }
        // Unlike the app-open wrapper, the show call runs synchronously here. autoCache is passed
        // straight to showWithFlag, and a false result maps to ERROR_SHOW_ERROR_CALL_SHOW_ERROR.
        if (this.interstitialAd == null || !interstitialAd.showWithFlag(activity, autoCache)) {
            int errorCode;
            OptAdErrorEnum errorEnum;
            if (interstitialAd == null) {
                errorCode = OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getCode();
                errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL;
            } else {
                errorCode = OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR.getCode();
                errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR;
            }
            notifyShowFailed(errorCode, 0, errorEnum.getMsg());
            return null;
        }
        return this;
    }

    @Override
    public void startLoad(Map<String, Object> serverExtras) {

        //提前检测当前广告平台是否能够展示广告
        if (!AdSdkManager.getInstance().isPlatformReady(platformId)) {
            // Returns before the listener and adapter are touched, so interstitialAd keeps any
            // earlier value.
            notifyLoadFailed(-2004, 0, "load interstitial, platform no init platformId = " + platformId);
            return;
        }

        // Each platform callback forwards to exactly one inherited method, apart from onAdShown,
        // which also releases the ad.
        AdEventHandler interstitialAdListener = new AdEventHandler() {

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
                notifyReward(eventCode);
            }

            @Override
            public void onAdShown() {
                notifyClose();
                // Releasing here means a second show on this wrapper finds interstitialAd null and
                // reports ERROR_SHOW_ERROR_IS_NULL.
                ActualAdInterstitial.this.destroy();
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
            notifyLoadFailed(-2007, 0, "load interstitial, platform no find platformId = " + platformId);
            return;
        }
        try {
            this.interstitialAd = adapter.createInterstitialAd(interstitialAdListener);
            interstitialAd.setPlatformId(this.platformId);
            // Bid info that is present but not yet loaded drives loadAd. Otherwise
            // loadAdWithExtras receives the result of addExtras(serverExtras).
            if (getBidInfo() != null && !getBidInfo().isLoaded()) {
                interstitialAd.loadAd(adId, getBidInfo());
            } else {
                Map<String, Object> extras = addExtras(serverExtras);
                interstitialAd.loadAdWithExtras(adId, extras);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            notifyLoadFailed(-2006, 0, "load interstitial exception, platformId = " + platformId + "error : " + ThrowableLogHelper.exception(e));
        }
    }


    @Override
    public void destroy() {
        // A release that throws leaves the field set, and the error is only printed.
        try {
            if (interstitialAd != null) {
                interstitialAd.release();
                interstitialAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
