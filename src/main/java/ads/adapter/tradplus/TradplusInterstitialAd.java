/*
 * Wraps a TradPlus interstitial for the framework. loadAdWithExtras checks the shared
 * TradplusPlatform registry of loaded unit ids, builds a TPInterstitial with its listeners and
 * starts the load; show displays it over the given activity once the SDK reports it ready. A
 * successful load adds the unit id to the registry; closing, a video error, a show that finds
 * nothing ready, and release remove it. Per-layer load results are only written to the Android
 * log, and the bid-response loadAd does nothing.
 */
package ads.adapter.tradplus;

import android.content.Context;
import android.util.Log;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AdPlatform;
import app.ad.platform.InterstitialAd2;
import app.sdk.AdPlatformManager;

import java.util.Map;

public class TradplusInterstitialAd extends InterstitialAd2<TPInterstitial> {
    /**
     * Simple class name, used as the Android log tag and put in front of video error messages.
     */
    public final String tag = TradplusInterstitialAd.class.getSimpleName();
    /**
     * Set by loadAdWithExtras and cleared by release; show checks it for null first.
     */
    public TPInterstitial interstitialAd;
    /**
     * Unit id from the last load, used by show's logs and by removeLoadedAdId.
     */
    public String adId = "";

    public TradplusInterstitialAd(AdEventHandler eventHandler) {
        super(eventHandler);
    }

    @Override
    public void loadAd(String adUnitId, BidResponse2 bidResponse) {

    }

    @Override
    public void loadAdWithExtras(String adUnitId, Map<String, Object> map) {
        this.adId = adUnitId;
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.TRADPLUS);
        // Without the concrete TradplusPlatform there is no registry, so the load ends with -2006
        // before any SDK object exists.
        if (!(adPlatform instanceof TradplusPlatform)) {
            reportLoadError(-2006, 0, "load interstitial exception, platformId = 22error : adPlatform error adId : " + adUnitId);
            return;
        }
        TradplusPlatform platform = (TradplusPlatform) adPlatform;
        // A unit still registered as loaded is refused with -2009 until close, a video error, a
        // failed show or release removes it.
        if (platform.hasLoadedAdId(adUnitId)) {
            reportLoadError(-2009, 0, "load interstitial exception, platformId = 22error : ad has loaded adId : " + adUnitId);
            return;
        }
        AdLog.d("third", "[Tradplus] [插页] " + "开始加载，adId：" + adUnitId);
        Context context = AdConfig2.getInstance().getApplicationContext();
        //1、初始化
        interstitialAd = new TPInterstitial(context, adUnitId, false);
        //2、设置广告监听
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                try {
                    // Uses ecpmExact when precision is "exact" and ecpm otherwise; a parse failure
                    // or null info only skips reportPrice.
                    if (null != tpAdInfo) {
                        if ("exact".equals(tpAdInfo.ecpmPrecision)) {
                            reportPrice(Double.parseDouble(tpAdInfo.ecpmExact));
                        } else {
                            reportPrice(Double.parseDouble(tpAdInfo.ecpm));
                        }
                    }
                } catch (Exception ignore) {
                }
                AdLog.d("third", "[Tradplus] [插页] " + "加载成功，adId：" + adUnitId);
                // Registering the id before reportCompleted blocks a second load of the same unit
                // while this one is pending.
                platform.addLoadedAdId(adUnitId);
                reportCompleted();
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                AdLog.d("third", "[Tradplus] [插页] " + "show成功，adId：" + adUnitId);
                reportImpression();
                reportShowFailed();
            }

            @Override
            public void onAdFailed(TPAdError tpAdError) {
                // A null error object is not reported; otherwise -1001 is sent with the SDK's code
                // and message.
                if (null != tpAdError) {
                    int error = tpAdError.getErrorCode();
                    String errorStr = tpAdError.getErrorMsg();
                    AdLog.d("third", "[Tradplus] [插页] " + "加载失败，adId：" + adUnitId + " code：" + error + " message：" + errorStr);
                    reportLoadError(-1001, error, errorStr);
                }
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                AdLog.d("third", "[Tradplus] [插页] " + "点击，adId：" + adUnitId);
                reportClosed();
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                AdLog.d("third", "[Tradplus] [插页] " + "关闭，adId：" + adUnitId);
                // Closing frees the unit id before reportShown, so the same unit can be loaded
                // again.
                removeLoadedAdId();
                reportShown();
            }

            @Override
            public void onAdVideoStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                // Frees the id first, even when the SDK passes no error object.
                removeLoadedAdId();
                if (null != tpAdError) {
                    int error = tpAdError.getErrorCode();
                    String errorStr = tpAdError.getErrorMsg();
                    AdLog.d("third", "[Tradplus] [插页] " + "show失败，adId：" + adUnitId + " code：" + error + " message：" + errorStr);
                    // Show errors use -4002 and put the tag in front of the message, for example
                    // "TradplusInterstitialAd | " followed by the SDK text.
                    reportShowError(-4002, error, tag + " | " + errorStr);
                }
            }

            @Override
            public void onAdVideoEnd(TPAdInfo tpAdInfo) {

            }
        });
        interstitialAd.setAllAdLoadListener(new LoadAdEveryLayerListener() {
            @Override
            public void onAdStartLoad(String adSource) {
                reportClicked();
            }

            @Override
            public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {

            }

            @Override
            public void onBiddingStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void oneLayerLoadFailed(TPAdError errorResult, TPAdInfo tpAdInfo) {
                // Per-layer results go only to the Android log and are never reported to the
                // framework.
                Log.i(tag, "oneLayerLoadFailed:  广告" + tpAdInfo.adSourceName + " 加载失败，" + "code :: " + errorResult.getErrorCode() + " , Msg :: " + errorResult.getErrorMsg());
            }

            @Override
            public void oneLayerLoadStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void oneLayerLoaded(TPAdInfo tpAdInfo) {
                Log.i(tag, "oneLayerLoaded:  广告" + tpAdInfo.adSourceName + " 加载成功");
            }

            @Override
            public void onAdAllLoaded(boolean is_success) {
                Log.i(tag, "onAdAllLoaded: 该广告位下所有广告加载结束，是否有广告加载成功 ：" + is_success);
            }
        });
        //3、加载广告
        interstitialAd.loadAd();
    }

    @Override
    public boolean show(ShadowActivity activity) {
        AdLog.d("third", "[Tradplus] [插页] " + "开始调用show，adId：" + adId);
        // A missing object and one the SDK does not mark ready both take the else branch.
        if (interstitialAd != null && interstitialAd.isReady()) {
            AdLog.d("third", "[Tradplus] [插页] " + "开始show，adId：" + adId);
            interstitialAd.showAd(activity, "");
            return true;
        } else {
            // A failed show frees the unit id so the caller can load the unit again.
            removeLoadedAdId();
            return false;
        }
    }

    /**
     * Does nothing unless the platform is a TradplusPlatform; it removes the adId kept from the
     * last load.
     */
    public final void removeLoadedAdId() {
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.TRADPLUS);
        if (adPlatform instanceof TradplusPlatform) {
            TradplusPlatform platform = (TradplusPlatform) adPlatform;
            platform.removeLoadedAdId(adId);
        }
    }

    @Override
    public void release() {
        // Destroys and drops the SDK object, so a show afterwards returns false; the unit id is
        // freed either way.
        if (interstitialAd != null) {
            interstitialAd.onDestroy();//插页是否需要调用
            interstitialAd = null;
        }
        removeLoadedAdId();
    }
}
