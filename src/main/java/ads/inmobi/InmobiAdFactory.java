/*
 * Plugs InMobi into the platform-adapter layer: each create method hands the caller's event
 * handler to a new InMobi-specific ad object, and getSdkClass names InmobiBidder as the SDK class
 * that fetches bids. Native, banner, rewarded and interstitial formats get objects. The app-open
 * hooks and the bid, show and loss token builders return null, and initSdk does nothing.
 */
package ads.inmobi;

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

public class InmobiAdFactory extends PlatformAdapter {
    @Override
    public NativeAd2<?> createNativeAd(RewardEventHandler eventHandler) {
        // The native loader takes a RewardEventHandler, while the other create methods take an
        // AdEventHandler.
        return new NativeAdLoader2(eventHandler);
    }

    @Override
    public AdsBanner<?> createBannerView(AdEventHandler eventHandler) {
        // When loaded with a bid, the banner built here reads the InMobiBanner that InmobiBidder
        // preloaded from the response's "bidAd" extra.
        return new InmobiBannerAd(eventHandler);
    }

    @Override
    public RewardedAd2<?> createRewardedAd(AdEventHandler eventHandler) {
        return new RewardedAdLoader(eventHandler);
    }

    @Override
    public InterstitialAd2<?> createInterstitialAd(AdEventHandler eventHandler) {
        return new InterstitialAdLoader2(eventHandler);
    }

    @Override
    public AppOpenAd2<?> createAppOpenAd(AdEventHandler eventHandler) {
        return null;
    }

    @Override
    public AdsAppOpen<?> createAppOpenView(AdEventHandler eventHandler) {
        return null;
    }

    @Override
    public Class<? extends AdSdk> getSdkClass() {
        // A class is returned, not an instance; InmobiBidder.loadAd is what produces the
        // BidResponse2 objects that the ad objects above consume.
        return InmobiBidder.class;
    }

    @Override
    public void initSdk(ShadowApplication shadowApplication) {

    }

    @Override
    public String buildBidToken(String s, OptAdInfoInner optAdInfoInner, double v) {
        return null;
    }

    @Override
    public String buildShowToken(String s, OptAdInfoInner optAdInfoInner, double v) {
        return null;
    }

    @Override
    public String buildLossToken(String s, OptAdInfoInner optAdInfoInner, double v, BidLoseReason bidLoseReason) {
        return null;
    }
}
