/*
 * Wraps one rewarded interstitial ad slot around a platform AppOpenAd2 object. startLoad checks
 * that the platform is ready and looks up the adapter for platformId. It then creates platformAd
 * with an event handler that forwards platform events to this object's notify, report or update
 * methods, and loads it either with extras or with the bid response. show checks readiness, load
 * state and expiry before calling platformAd.show, and destroy releases platformAd and clears the
 * field, so load, show and destroy all work through that one field.
 */
package com.jalvator.ads.optActualAd.ad;

import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ads.callback.AdCallback;
import app.ads.report.AdReporter;
import app.ads.revenue.AdPaid;
import app.ad.adapter.AdapterRegistry;
import app.ad.adapter.PlatformAdapter;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AppOpenAd2;
import app.sdk.AdSdkManager;
import util.StringUtil;

import java.util.Map;

public class ActualAdRewardedInterstitial extends ActualAd {
    /**
     * Set by startLoad and cleared by destroy, so it is null before the first load and after
     * destroy, which makes show report the is-null error.
     */
    public AppOpenAd2<?> platformAd;

    public ActualAdRewardedInterstitial(int platformId, String adId, AdCallback callbackListener) {
        super(4, platformId, adId, callbackListener);
    }

    public boolean show(ShadowActivity shadowActivity, OptAdShowListener optAdShowListener) {
        // The show timeout and the request report start before any check, so they also run for
        // calls that end in a show failure.
        startShowTimeout();
        AdReporter.reportAdRequest(getAdInfoInner(), getPositionId());
        // The listener is stored before any failure branch below runs.
        this.showListener = optAdShowListener;
        if (AdSdkManager.getInstance().isPlatformReady(this.platformId) && isLoadSuccess() && !destroyIfExpired()) {
            AppOpenAd2<?> platformAd = this.platformAd;
            // A null platformAd and a show call that returns false are told apart below: null
            // reports the is-null error, while false reports the call-show error.
            if (platformAd != null && platformAd.show(shadowActivity)) {
                return true;
            }
            if (platformAd == null) {
                OptAdErrorEnum errorIsNULL = OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL;
                notifyShowFailed(errorIsNULL.getCode(), 0, errorIsNULL.getMsg());
            } else {
                OptAdErrorEnum errorCallShowError = OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR;
                notifyShowFailed(errorCallShowError.getCode(), 0, errorCallShowError.getMsg());
            }
            return false;
        }
        // The checks run again in the same order to pick one error, and the first failing one
        // wins; for example, a platform that is not ready reports NOT_INIT even when the ad also
        // never loaded.
        if (!AdSdkManager.getInstance().isPlatformReady(this.platformId)) {
            OptAdErrorEnum showErrorNotInit = OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_INIT;
            notifyShowFailed(showErrorNotInit.getCode(), 0, showErrorNotInit.getMsg());
        } else if (!isLoadSuccess()) {
            OptAdErrorEnum showErrorNotLoad = OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_LOAD;
            notifyShowFailed(showErrorNotLoad.getCode(), 0, showErrorNotLoad.getMsg());
        } else if (destroyIfExpired()) {
            OptAdErrorEnum showErrorExpired = OptAdErrorEnum.ERROR_SHOW_ERROR_IS_EXPIRED;
            notifyShowFailed(showErrorExpired.getCode(), 0, showErrorExpired.getMsg());
        }

        return false;
    }

    @Override
    public void startLoad(Map<String, Object> map) {
        if (!AdSdkManager.getInstance().isPlatformReady(this.platformId)) {
            // The same code -2004 is used for a platform that is not ready and for one with no
            // adapter, and only the message text tells them apart.
            notifyLoadFailed(-2004, 0, StringUtil.newStringBuilder("load rewarded Interstitial, platform no init platformId = ").append(this.platformId).toString());
        } else {// Sdk广告产生的事件回调监听
            // Each platform event is forwarded to exactly one call on the outer ad, except
            // onAdShown, which also releases platformAd through destroy.
            AdEventHandler rewardedInterstitialAdListener = new AdEventHandler() {
                @Override
                public void onAdShown() {
                    ActualAdRewardedInterstitial.this.notifyClose();
                    ActualAdRewardedInterstitial.this.destroy();
                }

                @Override
                public void onEventCode(int eventCode) {
                    ActualAdRewardedInterstitial.this.notifyReward(eventCode);
                }

                @Override
                public void onShowError(int platformCode, int platformSubCode, String platformMsg) {
                    ActualAdRewardedInterstitial.this.notifyShowFailed(platformCode, platformSubCode, platformMsg);
                }

                @Override
                public void onShowFailed(AdPaid adPaid) {
                    ActualAdRewardedInterstitial.this.reportBidEcpm(adPaid);
                }

                @Override
                public void onAdClicked() {
                    ActualAdRewardedInterstitial.this.reportStart();
                }

                @Override
                public void onLoadError(int platformCode, int platformSubCode, String platformMsg) {
                    ActualAdRewardedInterstitial.this.notifyLoadFailed(platformCode, platformSubCode, platformMsg);
                }

                @Override
                public void onLoadFailed(AdPaid adPaid) {
                    ActualAdRewardedInterstitial.this.notifyBidWin(adPaid);
                }

                @Override
                public void onAdClosed() {
                    ActualAdRewardedInterstitial.this.notifyClicked();
                }

                @Override
                public void onPriceReported(double ecpm) {
                    ActualAdRewardedInterstitial.this.updateEcpm(ecpm);
                }

                @Override
                public void onAdImpression() {
                    ActualAdRewardedInterstitial.this.notifyLoadSuccess();
                }

                @Override
                public void onAdCompleted() {
                    ActualAdRewardedInterstitial.this.notifyShowSuccess();
                }
            };
            PlatformAdapter adapter = AdapterRegistry.getAdapter(this.platformId);
            if (adapter == null) {
                notifyLoadFailed(-2004, 0, StringUtil.newStringBuilder("load rewarded Interstitial, platform no find platformId = ").append(this.platformId).toString());
            } else {
                try {
                    // 获取sdk广告平台生成的实际广告加载对象
                    this.platformAd = adapter.createAppOpenAd(rewardedInterstitialAdListener);
                    // setPlatformId runs on the new object before loading; if createAppOpenAd
                    // returned null, this line throws and the catch below reports -2006.
                    this.platformAd.setPlatformId(this.platformId);

                    // The extras path is used when there is no bid info or the bid is already
                    // marked loaded, and only an unloaded bid takes the bid-response path.
                    if (getBidInfo() == null || getBidInfo().isLoaded()) {
                        Map<String, Object> extras = addExtras(map);
                        this.platformAd.loadAdWithExtras(this.adId, extras);
                    } else {
                        // 若是竞价广告
                        this.platformAd.loadAd(this.adId, getBidInfo());
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    // Any throwable from creating, configuring or loading becomes a -2006 load
                    // failure with the exception text appended.
                    notifyLoadFailed(-2006, 0, "load rewarded Interstitial exception, platformId = " + this.platformId + "error : " + ThrowableLogHelper.exception(th));
                }
            }
        }

    }

    @Override
    public void destroy() {
        try {
            // Nulling the field after release makes a second destroy do nothing, while an
            // exception from release is printed and swallowed and leaves the field set.
            if (this.platformAd != null) {
                this.platformAd.release();
                this.platformAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
