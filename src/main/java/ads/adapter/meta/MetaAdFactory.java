/*
 * Maps each ad format to its Meta adapter and fills the price and loss macros in Meta bid markup.
 * Each factory method wraps the caller's event handler in a new adapter object, except the two
 * app-open methods, which return null, so callers must accept a null result. The three token
 * builders share one substitution: the bid goes into both price macros and a numeric code goes
 * into the loss macro. That code is 0 for the bid and show tokens and depends on the reason for
 * the loss token.
 */
package ads.adapter.meta;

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

public class MetaAdFactory extends PlatformAdapter {

    @Override
    public void initSdk(ShadowApplication context) {
        getSdk().initialize(context);
    }

    @Override
    public AdsBanner<?> createBannerView(AdEventHandler eventController) {
        return new MetaBannerAd(eventController);
    }

    @Override
    public AdsAppOpen<?> createAppOpenView(AdEventHandler eventController) {
        return null;
    }

    @Override
    public InterstitialAd2<?> createInterstitialAd(AdEventHandler eventController) {
        return new MetaInterstitialAd(eventController);
    }

    @Override
    public AppOpenAd2<?> createAppOpenAd(AdEventHandler eventController) {
        return null;
    }

    @Override
    public RewardedAd2<?> createRewardedAd(AdEventHandler eventController) {
        return new MetaRewardedAdapter(eventController);
    }

    @Override
    public NativeAd2<?> createNativeAd(RewardEventHandler eventController) {
        return new MetaNativeAd(eventController);
    }

    @Override
    public Class<? extends AdSdk> getSdkClass() {
        // MetaBidderAdapter is the SDK class, and its getBuyerUid returns the Audience Network
        // bidder token.
        return MetaBidderAdapter.class;
    }


    @Override
    public String buildBidToken(String adm, OptAdInfoInner adInfo, double currBid) {
        if (adm == null) return null;
        // Double.toString keeps the decimal form. With currBid 1.5, both price macros become "1.5"
        // and the loss macro becomes "0"; a whole bid of 2 gives "2.0".
        return adm.replace("${AUCTION_PRICE}", Double.toString(currBid))
                .replace("${MIN_BID_TO_WIN}", Double.toString(currBid))
                .replace("${AUCTION_LOSS}", Integer.toString(0));
    }

    @Override
    public String buildShowToken(String adm, OptAdInfoInner adInfo, double currBid) {
        if (adm == null) return null;
        return adm.replace("${AUCTION_PRICE}", Double.toString(currBid))
                .replace("${MIN_BID_TO_WIN}", Double.toString(currBid))
                .replace("${AUCTION_LOSS}", Integer.toString(0));
    }

    @Override
    public String buildLossToken(String adm, OptAdInfoInner adInfo, double winBid, BidLoseReason loseReason) {
        if (adm == null) return null;
        int reason;
        // A higher bidder gives 102 and a failed ad load gives 9. Any other reason, null included,
        // gives 2, because the checks compare references.
        if (loseReason == BidLoseReason.LOST_TO_HIGHER_BIDDER) {
            reason = 102;
        } else if (loseReason == BidLoseReason.AD_LOAD_FAIL) {
            reason = 9;
        } else {
            reason = 2;
        }
        return adm.replace("${AUCTION_PRICE}", Double.toString(winBid))
                .replace("${MIN_BID_TO_WIN}", Double.toString(winBid))
                .replace("${AUCTION_LOSS}", Integer.toString(reason));
    }
}
