/*
 * Hands out IronSource-backed ad wrappers to the shared adapter layer: banner, interstitial and
 * rewarded requests each get a fresh wrapper built around the caller's event handler, which that
 * wrapper later uses to report load and show outcomes. Every other format, all three token
 * builders and the SDK class lookup return null, and initSdk does nothing.
 */
package ads.ironsource;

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

public class IronSourceAdFactory extends PlatformAdapter {
    @Override
    public void initSdk(ShadowApplication context) {
    }

    @Override
    public AdsBanner<?> createBannerView(AdEventHandler handler) {
        return new IronSourceBannerAd(handler);
    }

    @Override
    public InterstitialAd2<?> createInterstitialAd(AdEventHandler handler) {
        return new IronSourceInterstitialAd(handler);
    }

    @Override
    public RewardedAd2<?> createRewardedAd(AdEventHandler handler) {
        return new IronSourceRewardedAd(handler);
    }

    /**
     * App-open views, app-open ads and native ads all come back as null, so a caller asking this
     * factory for them receives no object.
     */
    @Override
    public AdsAppOpen<?> createAppOpenView(AdEventHandler handler) {
        return null;
    }

    @Override
    public AppOpenAd2<?> createAppOpenAd(AdEventHandler handler) {
        return null;
    }

    @Override
    public NativeAd2<?> createNativeAd(RewardEventHandler handler) {
        return null;
    }

    /**
     * Bid, loss and show tokens are all null, so no bidding data is produced for IronSource
     * placements.
     */
    @Override
    public String buildBidToken(String refreshId, OptAdInfoInner adInfo, double floorPrice) {
        return null;
    }

    @Override
    public String buildLossToken(String adPlacementId, OptAdInfoInner adInfo, double bidPrice, BidLoseReason bidFailReason) {
        return null;
    }

    @Override
    public String buildShowToken(String adPlacementId, OptAdInfoInner adInfo, double bidPrice) {
        return null;
    }
    @Override
    public Class<? extends AdSdk> getSdkClass() {
        return null;
    }
}
