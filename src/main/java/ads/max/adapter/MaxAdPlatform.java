/*
 * Factory that gives the ad layer one AppLovin MAX adapter per ad format, each wrapping the event
 * handler it receives so SDK callbacks flow back through that handler. Each create call builds a
 * new adapter, so nothing is shared between calls and each caller must release what it gets.
 */
package ads.max.adapter;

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

/**
 * Creates the AppLovin MAX implementation of each ad format.
 */
public class MaxAdPlatform extends PlatformAdapter {

    @Override
    public NativeAd2<?> createNativeAd(RewardEventHandler cb) {
        // Native is the only format built on a RewardEventHandler, which goes straight to the
        // NativeAd2 base.
        return new MaxNativeAdapter(cb);
    }

    @Override
    public InterstitialAd2<?> createInterstitialAd(AdEventHandler cb) {
        return new MaxInterstitialAdapter(cb);
    }

    @Override
    public AdsBanner<?> createBannerView(AdEventHandler cb) {
        // Banner and MREC share this adapter; its load picks the size later from the value passed
        // in.
        return new MaxBannerAdapter(cb);
    }

    @Override
    public RewardedAd2<?> createRewardedAd(AdEventHandler cb) {
        return new MaxRewardedAdapter(cb);
    }

    @Override
    public AdsAppOpen<?> createAppOpenView(AdEventHandler cb) {
        return new MaxAppOpenAdapter(cb);
    }

    @Override
    public String buildBidToken(String fromSystem, OptAdInfoInner adInfo, double cpm) {
        return null;
    }

    @Override
    public void initSdk(ShadowApplication app) {
    }

    @Override
    public String buildLossToken(String failFromSystem, OptAdInfoInner anotherAd, double loseCpmCentUsd, BidLoseReason reason) {
        return null;
    }

    @Override
    public Class<? extends AdSdk> getSdkClass() {
        return null;
    }

    @Override
    public String buildShowToken(String fromSystem, OptAdInfoInner adInfo, double cpm) {
        return null;
    }

    @Override
    public AppOpenAd2<?> createAppOpenAd(AdEventHandler cb) {
        return null;
    }
}
