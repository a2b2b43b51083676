/*
 * Connects a TradPlus native ad to the app's NativeAd2 lifecycle. loadAdWithExtras checks for the
 * TradPlus platform and rejects an ad id that is already registered as loaded. It then creates a
 * TPNative, whose listeners pass price, completion and errors on to the base-class report methods.
 * A successful load adds the id to the platform's loaded set, and removeLoadedAd takes it out
 * again on release, a failed bind, an impression or a show failure. bindView needs a prior load to
 * have created nativeAd; it hands the ad to TradplusNativeRender to fill the supplied
 * NativeAdView.
 */
package ads.adapter.tradplus;

import android.content.Context;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.nativeadrender.NativeAdView;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.nativead.NativeAdListener;
import com.tradplus.ads.open.nativead.TPNative;

import app.ad.bid.BidResponse2;
import app.ad.platform.AdPlatform;
import app.ad.platform.NativeAd2;
import app.ad.platform.RewardEventHandler;
import app.sdk.AdPlatformManager;
import app.ad.config.AdConfig2;

import java.util.Map;

public class TradplusNativeAd extends NativeAd2<TPNative> {

    /**
     * Created by loadAdWithExtras and destroyed and nulled by release; bindView refuses to render
     * while it is null.
     */
    public TPNative nativeAd;
    /**
     * Assigned first thing in loadAdWithExtras, before either check, so even a rejected load
     * leaves the new id here for removeLoadedAd.
     */
    public String adId = "";

    public TradplusNativeAd(RewardEventHandler adEventHandler) {
        super(adEventHandler);
    }


    @Override
    public void loadAd(String poolId, BidResponse2 bidResp) {

    }

    @Override
    public void release() {
        // The SDK object is destroyed and the id unregistered afterwards, so a later load of the
        // same id is not rejected with -2009.
        if (nativeAd != null) {
            nativeAd.onDestroy();
            nativeAd = null;
        }

        removeLoadedAd();
    }


    public final void removeLoadedAd() {
        // The platform is looked up on every call; if the registry returns null or another type,
        // the instanceof test fails and nothing is removed.
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.TRADPLUS);
        if (adPlatform instanceof TradplusPlatform) {
            ((TradplusPlatform) adPlatform).removeLoadedAdId(adId);
        }
    }

    @Override
    public void loadAdWithExtras(String adId, Map<String, Object> extras) {
        // The two early returns report -2006 for a missing TradPlus platform and -2009 for an id
        // still registered as loaded; both leave the previous nativeAd untouched.
        this.adId = adId;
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

        AdLog.d("third", "[Tradplus] [原生] 开始加载，adId：" + adId);
        Context mContext = AdConfig2.getInstance().getApplicationContext();
        // Built from the application context returned by AdConfig2, so loading does not depend on
        // an activity.
        nativeAd = new TPNative(mContext, adId, false);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
                if (tpAdInfo != null) {
                    try {
                        // With ecpmPrecision "exact", ecpmExact is parsed, otherwise ecpm; for
                        // example "1.25" reports 1.25. A null or non-numeric string throws inside
                        // the try, so no price is reported but the load still completes below.
                        if ("exact".equals(tpAdInfo.ecpmPrecision)) {
                            reportPrice(Double.parseDouble(tpAdInfo.ecpmExact));
                        } else {
                            reportPrice(Double.parseDouble(tpAdInfo.ecpm));
                        }
                    } catch (Exception e) {

                    }
                }
                AdLog.d("third", "[Tradplus] [原生] 加载成功，adId：" + adId);
                // The id is registered only after a successful load, so the duplicate check in
                // loadAdWithExtras only fires for ads that actually loaded.
                platform.addLoadedAdId(adId);
                reportCompleted();
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                // When the SDK passes a null error, neither an error nor completion is reported
                // for this load.
                if (tpAdError != null) {
                    int code = tpAdError.getErrorCode();
                    AdLog.d("third", "[Tradplus] [原生] 加载失败，adId：" + adId + " code：" + code + " message：" + tpAdError.getErrorMsg());
                    reportLoadError(-1001, code, tpAdError.getErrorMsg());
                }
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                // Unregistering on impression lets the same ad id be loaded again.
                clearAfterEvent(TradplusNativeAd.this);
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                AdLog.d("third", "[Tradplus] [原生] 点击，adId：" + adId);
                TradplusNativeAd.this.reportClosed();
            }

            @Override
            public void onAdShowFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                if (tpAdError != null) {
                    AdLog.d("third", "[Tradplus] [原生] show失败，adId：" + adId + " code：" + tpAdError.getErrorCode() + " message：" + tpAdError.getErrorMsg());
                    reportShowError(-4001,
                            tpAdError.getErrorCode(), tpAdError.getErrorMsg());
                }
                // Unregisters even when the error is null, after any error report.
                clearAfterEvent(TradplusNativeAd.this);
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                AdLog.d("third", "[Tradplus] [原生] 关闭，adId：" + adId);
                reportShown();
            }
        });

        nativeAd.setAllAdLoadListener(new LoadAdEveryLayerListener() {
            @Override
            public void oneLayerLoadStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void oneLayerLoaded(TPAdInfo tpAdInfo) {
                reportClicked();
            }

            @Override
            public void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {

            }

            @Override
            public void onAdAllLoaded(boolean b) {

            }

            @Override
            public void onAdStartLoad(String s) {

            }

            @Override
            public void onBiddingStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {

            }
        });
        nativeAd.loadAd();
    }

    @Override
    public boolean bindView(NativeAdView nativeAdView) {
        AdLog.d("third", "[Tradplus] [原生] 开始调用show，adId：" + adId);

        // Without a view, its context, or a loaded ad there is nothing to render, so the id is
        // unregistered and false returned.
        if (nativeAdView == null || nativeAdView.getContext() == null || nativeAd == null) {
            removeLoadedAd();
            return false;
        }
        AdLog.d("third", "[Tradplus] [原生] 开始show，adId：" + adId);
        // The render result only says whether showAd completed without throwing.
        TradplusNativeRender adViewHolder = new TradplusNativeRender(nativeAd);
        boolean flag = adViewHolder.renderAd(nativeAdView);
        // The impression is reported here as soon as rendering succeeds, not from an SDK callback.
        if (flag) {
            AdLog.d("third", "[Tradplus] [原生] 直接回调show成功，adId：" + adId);
            reportImpression();
            reportShowFailed();
        }
        return flag;
    }

    /**
     * Static helper that the anonymous listeners call with the outer instance.
     */
    public static void clearAfterEvent(TradplusNativeAd ad) {
        ad.removeLoadedAd();
    }
}
