/*
 * Connects a TradPlus rewarded ad to RewardedAd2 through the same load flow as the native adapter.
 * loadAdWithExtras checks for the platform, rejects ids still in its loaded set, creates a
 * TPReward from the application context and starts loading. The listeners pass price, completion,
 * errors, impressions and rewards on to the base-class report methods. A successful load adds the
 * id to the loaded set; close, video error, a failed show and release remove it. show needs a load
 * that produced a ready TPReward.
 */
package ads.adapter.tradplus;

import android.content.Context;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;

import app.ad.bid.BidResponse2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AdPlatform;
import app.ad.platform.RewardedAd2;
import app.sdk.AdPlatformManager;
import app.ad.config.AdConfig2;

import java.util.Map;

public class TradplusRewardAd extends RewardedAd2<TPReward> {

    /**
     * Simple class name, prefixed to show-error messages through getTag.
     */
    public final String tag = TradplusRewardAd.class.getSimpleName();
    /**
     * Created by loadAdWithExtras and destroyed and nulled by release; show refuses while it is
     * null or not ready.
     */
    public TPReward rewardAd;
    /**
     * Assigned before the platform checks, so even a rejected load leaves the new id here for
     * removeLoadedAd.
     */
    public String adId = "";

    public TradplusRewardAd(AdEventHandler adEventHandler) {
        super(adEventHandler);
    }

    @Override
    public void loadAd(String poolId, BidResponse2 bidResp) {

    }

    @Override
    public void release() {
        // The SDK object is destroyed first, then the id is unregistered so the same id can be
        // loaded again.
        if (rewardAd != null) {
            rewardAd.onDestroy();
            rewardAd = null;
        }
        removeLoadedAd();
    }

    public final void removeLoadedAd() {
        // Looks the platform up on every call; a null or other platform type removes nothing.
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.TRADPLUS);
        if (adPlatform instanceof TradplusPlatform) {
            ((TradplusPlatform) adPlatform).removeLoadedAdId(adId);
        }
    }

    @Override
    public void loadAdWithExtras(String adId, Map<String, Object> extras) {
        this.adId = adId;
        // The early returns report -2006 for a missing TradPlus platform and -2009 for an id still
        // registered; neither creates a new TPReward.
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.TRADPLUS);
        if (!(adPlatform instanceof TradplusPlatform)) {
            reportLoadError(-2006, 0, "load interstitial exception, platformId = 22" + "error : adPlatform error" + " adId : " + adId);
            return;
        }

        TradplusPlatform platform = (TradplusPlatform) adPlatform;
        if (platform.hasLoadedAdId(adId)) {
            reportLoadError(-2009, 0, "load interstitial exception, platformId = 22" + "error : ad has loaded" + " adId : " + adId);
            return;
        }

        AdLog.d("third", "[Tradplus] [激励] 开始加载，adId：" + adId);
        Context mContext = AdConfig2.getInstance().getApplicationContext();
        rewardAd = new TPReward(mContext, adId, false);
        rewardAd.setAdListener(new RewardAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                if (tpAdInfo != null) {
                    try {
                        // When ecpmPrecision is "exact", ecpmExact is parsed, otherwise ecpm, e.g.
                        // "0.80" reports 0.8; a null or bad string is caught and only the price is
                        // skipped.
                        if ("exact".equals(tpAdInfo.ecpmPrecision)) {
                            reportPrice(Double.parseDouble(tpAdInfo.ecpmExact));
                        } else {
                            reportPrice(Double.parseDouble(tpAdInfo.ecpm));
                        }
                    } catch (Exception e) {

                    }
                }
                AdLog.d("third", "[Tradplus] [激励] 加载成功，adId：" + adId);
                // Registering only after success keeps the duplicate check limited to ids that
                // really loaded.
                platform.addLoadedAdId(adId);
                reportCompleted();
            }

            @Override
            public void onAdFailed(TPAdError tpAdError) {
                if (tpAdError != null) {
                    int code = tpAdError.getErrorCode();
                    AdLog.d("third", "[Tradplus] [激励] 加载失败，adId：" + adId + " code：" + code + " message：" + tpAdError.getErrorMsg());
                    // The caller receives the fixed message "failedToReceiveAd"; the SDK's own
                    // message goes only to the log. A null error reports nothing.
                    reportLoadError(-1001, code, "failedToReceiveAd");
                }
            }

            @Override
            public void onAdVideoStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                AdLog.d("third", "[Tradplus] [激励] show成功，adId：" + adId);
                reportImpression();
                reportShowFailed();
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                AdLog.d("third", "[Tradplus] [激励] 点击，adId：" + adId);
                TradplusRewardAd.this.reportClosed();
            }

            @Override
            public void onAdReward(TPAdInfo tpAdInfo) {
                AdLog.d("third", "[Tradplus] [激励] 获奖，adId：" + adId);
                // A granted reward is passed on as event code 1.
                reportEventCode(1);
            }

            @Override
            public void onAdVideoEnd(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                // Unregisters before reporting, even for a null error; the show error is -4002
                // with a message like "TradplusRewardAd | <sdk message>".
                clearAfterEvent(TradplusRewardAd.this);
                if (tpAdError != null) {
                    int code = tpAdError.getErrorCode();
                    AdLog.d("third", "[Tradplus] [插页] show失败，adId：" + adId + " code：" + code + " message：" + tpAdError.getErrorMsg());
                    reportShowError(-4002, code, getTag(TradplusRewardAd.this) + " | " + tpAdError.getErrorMsg());
                }
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                AdLog.d("third", "[Tradplus] [激励] 关闭，adId：" + adId);
                // Closing unregisters the id so it can be loaded again before reportShown runs.
                clearAfterEvent(TradplusRewardAd.this);
                reportShown();
            }
        });

        rewardAd.setAllAdLoadListener(new LoadAdEveryLayerListener() {
            @Override
            public void oneLayerLoadStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void oneLayerLoaded(TPAdInfo tpAdInfo) {

            }

            @Override
            public void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {

            }

            @Override
            public void onAdAllLoaded(boolean b) {

            }

            @Override
            public void onAdStartLoad(String s) {
                reportClicked();
            }

            @Override
            public void onBiddingStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {

            }
        });
        rewardAd.loadAd();
    }

    @Override
    public boolean show(ShadowActivity activity) {
        AdLog.d("third", "[Tradplus] [激励] 开始调用show，adId：" + adId);
        // A missing or not-ready ad unregisters its id, so a stale entry does not block the next
        // load, and returns false.
        if (rewardAd == null || !rewardAd.isReady()) {
            removeLoadedAd();
            return false;
        }
        AdLog.d("third", "[Tradplus] [激励] 开始show，adId：" + adId);
        // True is returned once showAd is called; the outcome arrives later through the listeners.
        rewardAd.showAd(activity, "");
        return true;
    }

    /**
     * Static helper used by the anonymous listeners with the outer instance.
     */
    public static void clearAfterEvent(TradplusRewardAd ad) {
        ad.removeLoadedAd();
    }

    /**
     * Static accessor that the listeners use to read the outer instance's tag.
     */
    public static String getTag(TradplusRewardAd ad) {
        return ad.tag;
    }
}
