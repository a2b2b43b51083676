/*
 * Supplies this network's ad objects to the platform. Interstitial, rewarded, native and banner
 * requests each get a new adapter wrapping the given handler. The other hooks do no work: initSdk
 * is empty and the rest return null, so callers get no SDK class, token or app-open object from
 * this adapter.
 */
package adapters.pubnative;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;
import com.jalvator.ads.optActualAd.impl.AdsAppOpen;
import com.jalvator.ads.optActualAd.impl.AdsBanner;
import com.tencent.shadow.core.runtime.ShadowApplication;

import app.ad.adapter.AdSdk;
import app.ad.adapter.PlatformAdapter;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AppOpenAd2;
import app.ad.platform.InterstitialAd2;
import app.ad.platform.NativeAd2;
import app.ad.platform.RewardEventHandler;
import app.ad.platform.RewardedAd2;

public class PubNativeAdFactory extends PlatformAdapter {

    @Override
    public void initSdk(ShadowApplication context) {

    }

    @Override
    public Class<? extends AdSdk> getSdkClass() {
        return null;
    }

    @Override
    public String buildBidToken(String adType, OptAdInfoInner info, double ecpm) {
        return null;
    }

    @Override
    public String buildShowToken(String adType, OptAdInfoInner info, double ecpm) {
        return null;
    }

    @Override
    public String buildLossToken(String adType, OptAdInfoInner info, double ecpm, BidLoseReason reason) {
        return null;
    }

    @Override
    public InterstitialAd2<?> createInterstitialAd(AdEventHandler handler) {
        // Each call builds a fresh object, so nothing is shared between the returned adapters.
        return new PubNativeInterstitialAd(handler);
    }

    @Override
    public RewardedAd2<?> createRewardedAd(AdEventHandler handler) {
        return new PubNativeRewardedAd(handler);
    }

    @Override
    public AdsAppOpen<?> createAppOpenView(AdEventHandler handler) {
        return null;
    }

    @Override
    public NativeAd2<?> createNativeAd(RewardEventHandler handler) {
        // Native ads take a RewardEventHandler, unlike the other creators, and it is passed to
        // NativeAdLoader2 unchanged.
        return new NativeAdLoader2(handler);
    }

    @Override
    public AppOpenAd2<?> createAppOpenAd(AdEventHandler handler) {
        return null;
    }

    @Override
    public AdsBanner<?> createBannerView(AdEventHandler adListener) {
        return new BannerAd2(adListener);
    }
}
