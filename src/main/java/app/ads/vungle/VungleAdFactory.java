/*
 * Builds the Vungle ad objects for the ad framework and fills auction macros in bid tokens.
 * initSdk starts the platform registered under id 12 inside a scheduled task. Banner, interstitial
 * and rewarded requests get new Vungle ad objects, and the remaining formats get null. The three
 * token builders replace the same price placeholders, and only the loss token can carry a non-zero
 * AUCTION_LOSS value. getSdkClass points the framework at VungleBidder for bid tokens.
 */
package app.ads.vungle;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;
import com.jalvator.ads.optActualAd.impl.AdsAppOpen;
import com.jalvator.ads.optActualAd.impl.AdsBanner;
import com.tencent.shadow.core.runtime.ShadowApplication;

import app.ad.adapter.AdSdk;
import app.ad.adapter.PlatformAdapter;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AdPlatform;
import app.ad.platform.AppOpenAd2;
import app.ad.platform.InterstitialAd2;
import app.ad.platform.NativeAd2;
import app.ad.platform.RewardEventHandler;
import app.ad.platform.RewardedAd2;
import app.lifecycle.TaskScheduler;
import app.sdk.AdPlatformManager;

public class VungleAdFactory extends PlatformAdapter {

    @Override
    public void initSdk(ShadowApplication shadowApplication) {
        TaskScheduler.execute(new Runnable() {
            @Override
            public void run() {
                // init is called with null inside the scheduled task, so initSdk may return before
                // the platform has started.
                AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(12);
                adPlatform.init(null);
            }
        });
    }

    @Override
    public AdsBanner<?> createBannerView(AdEventHandler adEventHandler) {
        return new VungleBannerAd(adEventHandler);
    }

    @Override
    public InterstitialAd2<?> createInterstitialAd(AdEventHandler adEventHandler) {
        return new VungleInterstitialAd(adEventHandler);
    }

    @Override
    public RewardedAd2<?> createRewardedAd(AdEventHandler adEventHandler) {
        return new VungleRewardedAd(adEventHandler);
    }

    @Override
    public NativeAd2<?> createNativeAd(RewardEventHandler adEventHandler) {
        // Native ads, app-open ads and app-open views all return null.
        return null;
    }

    @Override
    public AppOpenAd2<?> createAppOpenAd(AdEventHandler adEventHandler) {
        return null;
    }

    @Override
    public AdsAppOpen<?> createAppOpenView(AdEventHandler adEventHandler) {
        return null;
    }

    @Override
    public String buildBidToken(String token, OptAdInfoInner optAdInfo, double price) {
        if(token == null) {
            return null;
        }

        // Example: price 1.5 turns "p=${AUCTION_PRICE}&l=${AUCTION_LOSS}" into "p=1.5&l=0"; a
        // placeholder that is absent leaves the token unchanged.
        String realToken = token.replace("${AUCTION_PRICE}", Double.toString(price));
        realToken = realToken.replace("${MIN_BID_TO_WIN}", Double.toString(price));
        realToken = realToken.replace("${AUCTION_LOSS}", Integer.toString(0));

        return realToken;
    }

    @Override
    public String buildShowToken(String token, OptAdInfoInner optAdInfo, double price) {
        if(token == null) {
            return null;
        }

        // Same substitution as buildBidToken, with AUCTION_LOSS fixed at 0.
        String realToken = token.replace("${AUCTION_PRICE}", Double.toString(price));
        realToken = realToken.replace("${MIN_BID_TO_WIN}", Double.toString(price));
        realToken = realToken.replace("${AUCTION_LOSS}", Integer.toString(0));

        return realToken;
    }

    @Override
    public String buildLossToken(String token, OptAdInfoInner optAdInfo, double price, BidLoseReason reason) {
        String temp = token.replace("${AUCTION_PRICE}", Double.toString(price));
        temp = temp.replace("${MIN_BID_TO_WIN}", Double.toString(price));

        int code;
        // Maps the lose reason to the AUCTION_LOSS value: higher bidder gives 102, load failure
        // gives 9, and any other reason, including null, gives 2. For example, a load failure at
        // price 2.0 fills in "2.0" and "9".
        if (reason == BidLoseReason.LOST_TO_HIGHER_BIDDER) {
            code = 102;
        } else if (reason == BidLoseReason.AD_LOAD_FAIL) {
            code = 9;
        } else {
            code = 2;
        }

        return temp.replace("${AUCTION_LOSS}", Integer.toString(code));
    }

    @Override
    public Class<? extends AdSdk> getSdkClass() {
        return VungleBidder.class;
    }
}
