/*
 * Connects Pangle to the ad platform layer. Most create methods return a Pangle wrapper for one ad
 * format, built around the caller's event handler, and getSdkClass names PangleTokenProvider as
 * the SDK class. The three token builders fill bidding macros in a token string in the same order:
 * the price goes into ${AUCTION_PRICE} and ${MIN_BID_TO_WIN}, and an integer code goes into
 * ${AUCTION_LOSS}. They differ only in how that code is chosen.
 */
package ads.pangle;

import app.ad.adapter.AdSdk;
import app.ad.adapter.PlatformAdapter;
import com.jalvator.ads.bid.BidLoseReason;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AppOpenAd2;
import app.ad.platform.InterstitialAd2;
import app.ad.platform.NativeAd2;
import app.ad.platform.RewardEventHandler;
import app.ad.platform.RewardedAd2;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.impl.AdsAppOpen;
import com.jalvator.ads.optActualAd.impl.AdsBanner;
import com.tencent.shadow.core.runtime.ShadowApplication;

/**
 * 穿山甲适配器
 */

public class PangleAdapter extends PlatformAdapter  {

    @Override
    public AppOpenAd2<?> createAppOpenAd(AdEventHandler callback) {
        return null;
    }

    @Override
    public NativeAd2<?> createNativeAd(RewardEventHandler callback) {
        return new PangleNativeAd(callback);
    }

    @Override
    public AdsBanner<?> createBannerView(AdEventHandler callback) {
        return new PangleBanner(callback);
    }

    @Override
    public InterstitialAd2<?> createInterstitialAd(AdEventHandler callback) {
        return new PangleInterstitial(callback);
    }

    @Override
    public RewardedAd2<?> createRewardedAd(AdEventHandler callback) {
        return new PangleRewardedAd(callback);
    }

    @Override
    public AdsAppOpen<?> createAppOpenView(AdEventHandler callback) {
        return new PangleAppOpen(callback);
    }


    /**
     * Hands back the class rather than an instance; that class's getBuyerUid returns PAGSdk's
     * bidding token.
     */
    @Override
    public Class<? extends AdSdk> getSdkClass() {
        return PangleTokenProvider.class;
    }

    @Override
    public void initSdk(ShadowApplication application) {

    }

    /**
     * A null token stays null. Otherwise every occurrence of each macro is replaced, so with price
     * 1.5 the string "p=${AUCTION_PRICE}&l=${AUCTION_LOSS}" becomes "p=1.5&l=0". Double.toString
     * switches to exponent form below 0.001, so 0.0005 is written as "5.0E-4".
     */
    @Override
    public String buildBidToken(String bidToken, OptAdInfoInner adsInfoInner, double price) {
        if (bidToken == null) {
            return null;
        }

        //替换宏
        bidToken =  bidToken.replace("${AUCTION_PRICE}", Double.toString(price));
        bidToken = bidToken.replace("${MIN_BID_TO_WIN}", Double.toString(price));
        bidToken = bidToken.replace("${AUCTION_LOSS}", Integer.toString(0));
        return bidToken;
    }

    /**
     * For the same input this yields exactly what buildBidToken yields, with ${AUCTION_LOSS} set
     * to 0.
     */
    @Override
    public String buildShowToken(String bidToken, OptAdInfoInner adsInfoInner, double price) {
        if (bidToken == null) {
            return null;
        }

        bidToken =  bidToken.replace("${AUCTION_PRICE}", Double.toString(price));
        bidToken = bidToken.replace("${MIN_BID_TO_WIN}", Double.toString(price));
        bidToken = bidToken.replace("${AUCTION_LOSS}", Integer.toString(0));
        return bidToken;
    }

    @Override
    public String buildLossToken(String bidToken, OptAdInfoInner adsInfoInner, double price, BidLoseReason reason) {
        if (bidToken == null) {
            return null;
        }
        int loss;
        // The code comes from the reason: LOST_TO_HIGHER_BIDDER gives 102, AD_LOAD_FAIL gives 9,
        // and any other reason, null included, gives 2. For example, a TIMEOUT turns
        // ${AUCTION_LOSS} into "2".
        if (reason == BidLoseReason.LOST_TO_HIGHER_BIDDER) {
            loss = 102;
        } else if (reason == BidLoseReason.AD_LOAD_FAIL) {
            loss = 9;
        } else {
            loss = 2;
        }

        bidToken =  bidToken.replace("${AUCTION_PRICE}", Double.toString(price));
        bidToken = bidToken.replace("${MIN_BID_TO_WIN}", Double.toString(price));
        bidToken = bidToken.replace("${AUCTION_LOSS}", Integer.toString(loss));
        return bidToken;
    }

}
