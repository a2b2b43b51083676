/*
 * Helium's platform adapter that supplies the ad framework with banner, interstitial and rewarded
 * adapters. Each create method wraps the caller's AdEventHandler in a new adapter object. That
 * adapter then runs its own load, show and release cycle against the Helium SDK. The factory keeps
 * no state, and initSdk does no setup of its own.
 */
package ads.adapter.helium;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;
import com.jalvator.ads.optActualAd.impl.AdsAppOpen;
import com.jalvator.ads.optActualAd.impl.AdsBanner;
import com.tencent.shadow.core.runtime.ShadowApplication;

import app.ad.platform.AdEventHandler;
import app.ad.platform.AppOpenAd2;
import app.ad.platform.InterstitialAd2;
import app.ad.platform.NativeAd2;
import app.ad.platform.RewardedAd2;
import app.ad.platform.RewardEventHandler;
import app.ad.adapter.AdSdk;
import app.ad.adapter.PlatformAdapter;

public class HeliumAdFactory extends PlatformAdapter {


    @Override
    public void initSdk(ShadowApplication shadowApplication) {
    }

    @Override
    public Class<? extends AdSdk> getSdkClass() {
        return null;
    }

    @Override
    public AppOpenAd2<?> createAppOpenAd(AdEventHandler adListener) {
        return null;
    }

    /**
     * Each call builds a new adapter, so each banner slot owns its own HeliumBannerAd and ad id.
     */
    @Override
    public AdsBanner<?> createBannerView(AdEventHandler adListener) {
        return new HeliumBannerAdapter(adListener);
    }

    @Override
    public InterstitialAd2<?> createInterstitialAd(AdEventHandler adListener) {
        return new HeliumInterstitialAdapter(adListener);
    }

    @Override
    public RewardedAd2<?> createRewardedAd(AdEventHandler adListener) {
        return new HeliumRewardedAdapter(adListener);
    }

    @Override
    public AdsAppOpen<?> createAppOpenView(AdEventHandler adListener) {
        return null;
    }

    @Override
    public NativeAd2<?> createNativeAd(RewardEventHandler adListener) {
        return null;
    }

    /**
     * Like the other token builders below, this returns null whatever the token, campaign or
     * price, so no token string comes from this adapter.
     */
    @Override
    public String buildLossToken(String token, OptAdInfoInner campaignInfo, double priceInUSD, BidLoseReason loseReason) {
        return null;
    }

    @Override
    public String buildBidToken(String token, OptAdInfoInner campaignInfo, double sumPrice) {
        return null;
    }

    @Override
    public String buildShowToken(String token, OptAdInfoInner campaignInfo, double priceInUSD) {
        return null;
    }
}
