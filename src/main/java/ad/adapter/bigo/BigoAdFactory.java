/*
 * Creates Bigo-backed ad objects for the host's ad framework. Native, banner, interstitial,
 * rewarded and splash requests each get a new adapter instance bound to the handler passed in. SDK
 * init, the SDK class, the bid, show and loss tokens and the AppOpenAd2 path do nothing or return
 * null here, so the splash format is reached only through createAppOpenView.
 */
package ad.adapter.bigo;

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

public class BigoAdFactory extends PlatformAdapter {

    @Override
    public void initSdk(ShadowApplication application) {
    }

    @Override
    public Class<? extends AdSdk> getSdkClass() {
        // No SDK type is supplied, so callers of getSdkClass get null from this adapter.
        return null;
    }

    @Override
    public String buildBidToken(String appKey, OptAdInfoInner dataInfo, double ecpm) {
        // Each of the three token builders ignores its arguments and returns null.
        return null;
    }

    @Override
    public String buildShowToken(String appKey, OptAdInfoInner dataInfo, double rrEcpm) {
        return null;
    }

    @Override
    public String buildLossToken(String appKey, OptAdInfoInner dataInfo, double rrEcpm, BidLoseReason reason) {
        return null;
    }

    @Override
    public NativeAd2<?> createNativeAd(RewardEventHandler handler) {
        return new BigoNativeAd(handler);
    }

    @Override
    public AdsBanner<?> createBannerView(AdEventHandler handler) {
        return new BigoBannerAd(handler);
    }

    @Override
    public InterstitialAd2<?> createInterstitialAd(AdEventHandler handler) {
        return new BigoInterstitialAd(handler);
    }

    @Override
    public RewardedAd2<?> createRewardedAd(AdEventHandler handler) {
        return new BigoRewardVideoAd(handler);
    }

    @Override
    public AppOpenAd2<?> createAppOpenAd(AdEventHandler handler) {
        // App-open requests through AppOpenAd2 get null; the view-based createAppOpenView below
        // supplies the Bigo splash instead.
        return null;
    }

    @Override
    public AdsAppOpen<?> createAppOpenView(AdEventHandler adEventHandler) {
        return new BigoSplashAd(adEventHandler);
    }
}
