/*
 * Maps each ad format the ad layer asks for to an AdMob-backed adapter. Each create method builds
 * a new instance per call and passes the caller's handler to it, so load, show and revenue events
 * flow back through that handler. The factory keeps no state between calls. SDK setup and bidding
 * are not done here: getSdkClass and all three token builders return null, and initSdk has an
 * empty body.
 */
package ads.admob;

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

public class AdmobAdFactory extends PlatformAdapter {

    @Override
    public NativeAd2<?> createNativeAd(RewardEventHandler rewardEventHandler) {
        // Only the native adapter takes the reward handler; every other create method receives the
        // generic AdEventHandler.
        return new AdmobNativeAdapter(rewardEventHandler);
    }

    @Override
    public Class<? extends AdSdk> getSdkClass() {
        // Callers get null as the SDK class for this platform, so anything reading it must handle
        // null.
        return null;
    }

    @Override
    public void initSdk(ShadowApplication application) {
    }

    @Override
    public AdsBanner<?> createBannerView(AdEventHandler adEventHandler) {
        return new AdmobBannerAd(adEventHandler);
    }

    @Override
    public InterstitialAd2<?> createInterstitialAd(AdEventHandler adEventHandler) {
        return new AdmobInterstitialAdapter(adEventHandler);
    }

    @Override
    public RewardedAd2<?> createRewardedAd(AdEventHandler adEventHandler) {
        return new AdmobRewardedAdapter(adEventHandler);
    }

    @Override
    public AppOpenAd2<?> createAppOpenAd(AdEventHandler adEventHandler) {
        // The AppOpenAd2 slot is filled by an AdmobRewardedInterstitialAd, while the app-open view
        // used for full-screen app-open ads comes from createAppOpenView.
        return new AdmobRewardedInterstitialAd(adEventHandler);
    }

    @Override
    public AdsAppOpen<?> createAppOpenView(AdEventHandler adEventHandler) {
        return new AdmobAppOpenAd(adEventHandler);
    }

    @Override
    public String buildBidToken(String tKey, OptAdInfoInner optAdInfo, double revenue) {
        return null;
    }

    @Override
    public String buildLossToken(String tKey, OptAdInfoInner optAdInfo, double bidPrice, BidLoseReason reason) {
        return null;
    }

    @Override
    public String buildShowToken(String tKey, OptAdInfoInner optAdInfo, double revenue) {
        return null;
    }
}
