/*
 * Adapts Unity Ads to the app's platform-adapter contract. It builds Unity banner, interstitial
 * and rewarded ad objects and returns null for app-open and native formats. It names UnityBidder
 * as the SDK class. It also rewrites auction macros in bid, show and loss tokens. SDK start-up
 * runs off the calling thread through TaskScheduler: it initialises the registered Unity platform,
 * then requests a token.
 */
package ads.unity.adapter;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;
import com.jalvator.ads.optActualAd.impl.AdsAppOpen;
import com.jalvator.ads.optActualAd.impl.AdsBanner;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.tencent.shadow.core.runtime.ShadowApplication;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.UnityAds;

import app.ad.adapter.PlatformAdapter;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AppOpenAd2;
import app.ad.platform.InterstitialAd2;
import app.ad.platform.NativeAd2;
import app.ad.platform.RewardEventHandler;
import app.ad.platform.RewardedAd2;
import app.ad.adapter.AdSdk;
import app.lifecycle.TaskScheduler;
import app.sdk.AdPlatformManager;

public class UnityAdsPlatform extends PlatformAdapter {

    @Override
    public void initSdk(ShadowApplication app) {
        // The work runs on TaskScheduler, so initSdk returns before the platform is initialised.
        // The token listener has an empty body.
        TaskScheduler.execute(new Runnable() {
            @Override
            public void run() {
                AdPlatformManager.getInstance().getPlatform(AdPlatFormId.UNITY_ADS).init(null);
                UnityAds.getToken(new IUnityAdsTokenListener() {
                    @Override
                    public void onUnityAdsTokenReady(String token) {

                    }
                });
            }
        });
    }

    @Override
    public Class<? extends AdSdk> getSdkClass() {
        // UnityBidder supplies the buyer uid from UnityAds.getToken().
        return UnityBidder.class;
    }

    /**
     * App-open and native factories in this class return null, so only banner, interstitial and
     * rewarded objects are built.
     */
    @Override
    public AdsAppOpen<?> createAppOpenView(AdEventHandler eventHandler) {
        return null;
    }

    @Override
    public AdsBanner<?> createBannerView(AdEventHandler eventHandler) {
        return new UnityBannerAd(eventHandler);
    }

    @Override
    public NativeAd2<?> createNativeAd(RewardEventHandler rewardEventHandler) {
        return null;
    }

    @Override
    public InterstitialAd2<?> createInterstitialAd(AdEventHandler eventHandler) {
        return new UnityInterstitialAd(eventHandler);
    }

    @Override
    public AppOpenAd2<?> createAppOpenAd(AdEventHandler eventHandler) {
        return null;
    }

    @Override
    public RewardedAd2<?> createRewardedAd(AdEventHandler eventHandler) {
        return new UnityRewardAd(eventHandler);
    }

    @Override
    public String buildBidToken(String token, OptAdInfoInner adInfoInner, double price) {
        if (token == null) {
            return null;
        }
        // Price and minimum-bid macros both get the same price, and the loss macro gets 0. For
        // example, "p=${AUCTION_PRICE}&l=${AUCTION_LOSS}" with price 1.5 becomes "p=1.5&l=0".
        return token.replace("${AUCTION_PRICE}", Double.toString(price))
                .replace("${MIN_BID_TO_WIN}", Double.toString(price))
                .replace("${AUCTION_LOSS}", Integer.toString(0));
    }

    @Override
    public String buildShowToken(String token, OptAdInfoInner adInfoInner, double price) {
        if (token == null) {
            return null;
        }
        // Uses the same substitution as buildBidToken, so a show token and a bid token built from
        // one template and price are equal.
        return token.replace("${AUCTION_PRICE}", Double.toString(price))
                .replace("${MIN_BID_TO_WIN}", Double.toString(price))
                .replace("${AUCTION_LOSS}", Integer.toString(0));
    }

    @Override
    public String buildLossToken(String token, OptAdInfoInner adInfoInner, double winner, BidLoseReason loseReason) {
        if (token == null) {
            return null;
        }
        int reason;
        // LOST_TO_HIGHER_BIDDER maps to 102 and AD_LOAD_FAIL maps to 9. Every other reason,
        // including null, maps to 2.
        if (loseReason == BidLoseReason.LOST_TO_HIGHER_BIDDER)
            reason = 102;
        else if (loseReason == BidLoseReason.AD_LOAD_FAIL)
            reason = 9;
        else
            reason = 2;
        // The winning price fills both price macros. For example, winner 2.0 lost to a higher
        // bidder gives "p=2.0&l=102" for the template above.
        return token.replace("${AUCTION_PRICE}", Double.toString(winner))
                .replace("${MIN_BID_TO_WIN}", Double.toString(winner))
                .replace("${AUCTION_LOSS}", Integer.toString(reason));
    }
}
