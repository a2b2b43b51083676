/*
 * Supplies the Mintegral-backed ad objects for each format and fills auction macros in bid tokens.
 * Each create method returns a new adapter tied to the given event handler. createAppOpenAd
 * returns a MintegralInterstitialAd2, while createAppOpenView returns a MintegralAppOpenAd. The
 * three token builders all replace ${AUCTION_PRICE}, ${MIN_BID_TO_WIN} and ${AUCTION_LOSS}; they
 * differ only in the loss value.
 */
package ads.mintegral;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;
import com.jalvator.ads.optActualAd.impl.AdsAppOpen;
import com.jalvator.ads.optActualAd.impl.AdsBanner;
import com.tencent.shadow.core.runtime.ShadowApplication;

import app.ad.adapter.PlatformAdapter;
import app.ad.adapter.AdSdk;
import app.ad.platform.AdEventHandler;
import app.ad.platform.InterstitialAd2;
import app.ad.platform.RewardedAd2;
import app.ad.platform.AppOpenAd2;
import app.ad.platform.NativeAd2;
import app.ad.platform.RewardEventHandler;

public class MintegralAdFactory extends PlatformAdapter {

    @Override
    public void initSdk(ShadowApplication context) {
        getSdk().initialize(context);
    }

    @Override
    public AdsBanner<?> createBannerView(AdEventHandler adEvent) {
        return new MintegralBannerAd(adEvent);
    }

    @Override
    public InterstitialAd2<?> createInterstitialAd(AdEventHandler adEvent) {
        return new MintegralInterstitialAd(adEvent);
    }

    @Override
    public RewardedAd2<?> createRewardedAd(AdEventHandler adEvent) {
        return new MintegralRewardAd(adEvent);
    }

    @Override
    public AppOpenAd2<?> createAppOpenAd(AdEventHandler adEvent) {
        return new MintegralInterstitialAd2(adEvent);
    }

    @Override
    public NativeAd2<?> createNativeAd(RewardEventHandler adEvent) {
        return new MintegralNativeAd(adEvent);
    }

    @Override
    public Class<? extends AdSdk> getSdkClass() {
        return MintegralBidder.class;
    }

    @Override
    public String buildShowToken(String originToken, OptAdInfoInner mAdInfoBean, double eCPM) {
        // A null token gives null instead of throwing.
        if (originToken == null) {
            return null;
        }
        // String.replace swaps every occurrence. Price and minimum bid both get
        // Double.toString(eCPM), so 1.5 becomes "1.5" and 1.0E7 stays in exponent form; the loss
        // macro becomes 0.
        return originToken.replace("${AUCTION_PRICE}", Double.toString(eCPM))
            .replace("${MIN_BID_TO_WIN}", Double.toString(eCPM))
            .replace("${AUCTION_LOSS}", Integer.toString(0));
    }

    @Override
    public String buildBidToken(String originToken, OptAdInfoInner mAdInfoBean, double eCPM) {
        if (originToken == null) {
            return null;
        }
        return originToken.replace("${AUCTION_PRICE}", Double.toString(eCPM))
            .replace("${MIN_BID_TO_WIN}", Double.toString(eCPM))
            .replace("${AUCTION_LOSS}", Integer.toString(0));
    }

    @Override
    public String buildLossToken(String bidToken, OptAdInfoInner mAdInfoBean, double eCPM, BidLoseReason bidLoseReason) {
        if (bidToken == null) {
            return null;
        }
        // Loss code: LOST_TO_HIGHER_BIDDER gives 102, AD_LOAD_FAIL gives 9, and any other reason,
        // null included, gives 2.
        return bidToken.replace("${AUCTION_PRICE}", Double.toString(eCPM))
            .replace("${MIN_BID_TO_WIN}", Double.toString(eCPM))
            .replace("${AUCTION_LOSS}",
                Integer.toString(bidLoseReason == BidLoseReason.LOST_TO_HIGHER_BIDDER ?
                    102 : (bidLoseReason == BidLoseReason.AD_LOAD_FAIL
                    ? 9 : 2)));
    }

    @Override
    public AdsAppOpen<?> createAppOpenView(AdEventHandler adEvent) {
        return new MintegralAppOpenAd(adEvent);
    }
}
