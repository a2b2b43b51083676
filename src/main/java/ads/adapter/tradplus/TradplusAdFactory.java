/*
 * Maps each ad format the framework asks for to a TradPlus wrapper and hands that wrapper the
 * event handler it reports load, show and price events to. Native, banner, interstitial, rewarded
 * and app-open view formats get a new object on every call. createAppOpenAd, the three token
 * builders and getSdkClass return null, and initSdk does nothing, so callers of those get no
 * object back.
 */
package ads.adapter.tradplus;

import app.ad.adapter.AdSdk;
import app.ad.adapter.PlatformAdapter;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AppOpenAd2;
import app.ad.platform.InterstitialAd2;
import app.ad.platform.NativeAd2;
import app.ad.platform.RewardEventHandler;
import app.ad.platform.RewardedAd2;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;
import com.jalvator.ads.optActualAd.impl.AdsAppOpen;
import com.jalvator.ads.optActualAd.impl.AdsBanner;
import com.tencent.shadow.core.runtime.ShadowApplication;

public class TradplusAdFactory extends PlatformAdapter {
    /**
     * The context is ignored; nothing in this adapter sets up the SDK when this runs.
     */
    @Override
    public void initSdk(ShadowApplication context) {

    }

    @Override
    public NativeAd2<?> createNativeAd(RewardEventHandler eventHandler) {
        // The native wrapper takes a RewardEventHandler, while every other format here takes an
        // AdEventHandler.
        return new TradplusNativeAd(eventHandler);
    }

    @Override
    public AdsBanner<?> createBannerView(AdEventHandler eventHandler) {
        return new TradplusBannerAd(eventHandler);
    }

    @Override
    public InterstitialAd2<?> createInterstitialAd(AdEventHandler eventHandler) {
        return new TradplusInterstitialAd(eventHandler);
    }

    /**
     * No AppOpenAd2 is built; app-open ads of this platform come only as the view that
     * createAppOpenView returns.
     */
    @Override
    public AppOpenAd2<?> createAppOpenAd(AdEventHandler eventHandler) {
        return null;
    }

    @Override
    public RewardedAd2<?> createRewardedAd(AdEventHandler eventHandler) {
        return new TradplusRewardAd(eventHandler);
    }

    @Override
    public AdsAppOpen<?> createAppOpenView(AdEventHandler eventHandler) {
        return new TradplusSplashAd(eventHandler);
    }

    /**
     * The show, loss and bid token builders all return null.
     */
    @Override
    public String buildShowToken(String adUnitId, OptAdInfoInner adInfo, double maxBidPrice) {
        return null;
    }

    @Override
    public String buildLossToken(String adUnitId, OptAdInfoInner adInfo, double price, BidLoseReason lossReason) {
        return null;
    }

    @Override
    public Class<? extends AdSdk> getSdkClass() {
        return null;
    }

    @Override
    public String buildBidToken(String adUnitId, OptAdInfoInner offerInfo, double maxBidPrice) {
        return null;
    }
}
