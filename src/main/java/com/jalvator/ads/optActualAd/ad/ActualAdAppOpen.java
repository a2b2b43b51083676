/*
 * Wraps one app-open ad from a mediation platform. startLoad checks that the platform is ready,
 * looks up its adapter, and builds the platform ad with a listener that sends each platform
 * callback to one notify or report method inherited from ActualAd. It then starts the load with
 * either bid info or server extras. show repeats the readiness, load and expiry checks on the
 * calling thread, then hands the platform show call to TaskExecutor. The appOpenAd field is shared
 * by startLoad, show and destroy, so startLoad must run before show can succeed.
 */
package com.jalvator.ads.optActualAd.ad;

import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.AdsAppOpen;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ads.callback.AdCallback;
import app.ads.report.AdReporter;
import app.ad.adapter.AdapterRegistry;
import app.ad.adapter.PlatformAdapter;
import app.ad.platform.AdEventHandler;
import app.ads.revenue.AdPaid;
import app.sdk.AdSdkManager;
import app.task.TaskExecutor;

import java.util.Map;

public class ActualAdAppOpen extends ActualAd {

    /**
     * Fixed at construction and passed as the first argument of both load calls in startLoad.
     */
    public final int style;
    /**
     * Set by startLoad, read once per show by showOrFail, and cleared by destroy, which the
     * onAdShown callback also calls; null before any load and after release.
     */
    public AdsAppOpen<?> appOpenAd;

    public ActualAdAppOpen(int platformId, String adId, int style, AdCallback callbackListener) {
        // Passes 5 as the first ActualAd constructor argument, the slot the other wrappers fill
        // with 1, 2, 3, 4 or 8.
        super(5, platformId, adId, callbackListener);
        this.style = style;
    }

    /**
     * Returns true only when every check passes and the show has been queued. True does not mean
     * the ad appeared, because failures inside showOrFail reach showListener later through
     * notifyShowFailed.
     */
    public boolean show(ShadowActivity activity, OptAdShowListener showListener) {

        // The timeout starts before any check, so it is also running for show calls that fail at
        // once below.
        startShowTimeout();

        AdReporter.reportAdRequest(getAdInfoInner(), getPositionId());

        // The listener is stored before the checks so that the failure notifications below can
        // reach it.
        this.showListener = showListener;
        if (!AdSdkManager.getInstance().isPlatformReady(platformId) || !isLoadSuccess() || destroyIfExpired()) {

            int errorCode;
            OptAdErrorEnum errorEnum;
            // The else-if chain repeats the checks in the same order, so the first failing check
            // picks the error. For example, a ready platform with a successful but expired load
            // gives ERROR_SHOW_ERROR_IS_EXPIRED.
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

        // The platform show call runs on TaskExecutor's executor, so this method returns before
        // the ad is shown.
        TaskExecutor.getExecutor().execute(() -> showOrFail(activity));
        return true;
    }

    private void showOrFail(ShadowActivity activity) {
        // The field is read once so that the null check and the show call use the same reference,
        // even if destroy clears the field in between.
        AdsAppOpen<?> ad = appOpenAd;
        if (ad == null || !ad.show(activity)) {
            int errorCode;
            OptAdErrorEnum errorEnum;
            // A missing ad reports ERROR_SHOW_ERROR_IS_NULL; a show call that returns false
            // reports ERROR_SHOW_ERROR_CALL_SHOW_ERROR.
            if (ad == null) {
                errorCode = OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getCode();
                errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL;
            } else {
                errorCode = OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR.getCode();
                errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR;
            }
            notifyShowFailed(errorCode, 0, errorEnum.getMsg());
        }
    }

    /**
     * Every failure goes to notifyLoadFailed instead of being thrown: -2004 when the platform is
     * not ready, -2007 when no adapter is registered, and -2006 when creating or loading throws.
     */
    @Override
    public void startLoad(Map<String, Object> serverExtras) {

        //提前检测当前广告平台是否能够展示广告
        if (!AdSdkManager.getInstance().isPlatformReady(platformId)) {
            notifyLoadFailed(-2004, 0, "load AppOpen, platform no init platformId = " + platformId);
            return;
        }

        // Each callback forwards to exactly one inherited notify, report or update method; none of
        // them inspects the ad's own state.
        AdEventHandler appOpenAdListener = new AdEventHandler() {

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
                // After the close notification the wrapper releases its platform ad, so showing it
                // again needs a new startLoad.
                notifyClose();
                ActualAdAppOpen.this.destroy();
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
            notifyLoadFailed(-2007, 0, "load AppOpen, platform no find platformId = " + platformId);
            return;
        }
        try {
            this.appOpenAd = adapter.createAppOpenView(appOpenAdListener);
            appOpenAd.setPlatformId(platformId);
            // Unused bid info (present and not yet loaded) drives the load. Null bid info, or bid
            // info already loaded, falls back to the server extras merged by addExtras.
            if (getBidInfo() != null && !getBidInfo().isLoaded()) {
                appOpenAd.load(style, adId, getBidInfo());
            } else {
                Map<String, Object> extras = addExtras(serverExtras);
                appOpenAd.load(style, adId, extras);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            notifyLoadFailed(-2006, 0, "load AppOpen exception, platformId = " + platformId + "error : " + ThrowableLogHelper.exception(e));
        }
    }

    @Override
    public void destroy() {
        // If release throws, the exception is printed and the field is left set. A second call
        // after a successful release finds null and does nothing.
        try {
            if (appOpenAd != null) {
                appOpenAd.release();
                appOpenAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
