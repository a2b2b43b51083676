/*
 * Loads and shows a HyBid full-screen interstitial for InterstitialAd2. loadAdWithExtras creates
 * the ad with the application context and a listener from createListener, turns off auto caching
 * and starts loading. The listener then reports price and completion, mapped failures, impressions
 * with a paid value, dismissal and clicks. show and release act on the interstitialAd field, which
 * is null before the first load and after release.
 */
package adapters.pubnative;

import android.content.Context;
import android.text.TextUtils;

import com.jalvator.ads.adapter.pubnative.PubNativeError;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.bid.BidResponse2;
import app.ads.revenue.AdPaid;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.InterstitialAd2;

import java.util.Map;

import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd;
import net.pubnative.lite.sdk.utils.PrebidUtils;

public class PubNativeInterstitialAd extends InterstitialAd2<HyBidInterstitialAd> {
    public HyBidInterstitialAd interstitialAd;

    public PubNativeInterstitialAd(AdEventHandler adListener) {
        super(adListener);
    }

    @Override
    public void release() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public void loadAdWithExtras(String location, Map<String, Object> params) {
        // The ad is built from the application context held by AdConfig2; params is not used, and
        // the ShadowActivity later passed to show is not used either.
        Context context = AdConfig2.getInstance().getApplicationContext();
        // Each load replaces interstitialAd with a new object. The listener reads this field, so
        // it works with whichever ad is current.
        interstitialAd = new HyBidInterstitialAd(context, location, createListener());
        interstitialAd.setAutoCacheOnLoad(false);
        interstitialAd.load();
    }

    @Override
    public void loadAd(String networkName, BidResponse2 bidResponse2) {

    }

    @Override
    public boolean show(ShadowActivity activity) {
        // Returns true as soon as an ad object exists, whether or not its load has finished.
        if (interstitialAd != null) {
            interstitialAd.show();

            return true;
        }
        return false;
    }

    public final HyBidInterstitialAd.Listener createListener() {
        return new HyBidInterstitialAd.Listener() {
            @Override
            public void onInterstitialLoaded() {
                // As in the banner, price comes from bid points rounded to three decimals and is
                // reported before reportCompleted.
                if (interstitialAd != null  && interstitialAd.getBidPoints() != null) {
                    String max = PrebidUtils.getBidFromPoints(interstitialAd.getBidPoints(),PrebidUtils.KeywordMode.THREE_DECIMALS);
                    reportPrice(Double.parseDouble(max));
                }
                reportCompleted();
            }

            @Override
            public void onInterstitialLoadFailed(Throwable throwable) {
                if (throwable == null) {
                    return;
                }
                PubNativeError error = PubNativeError.throwableToError(throwable);
                if (error != null) {
                    // The message is the throwable's own text for OTHER_ERROR when that text is
                    // non-empty, otherwise the enum's toString. It is sent with code -1001 and the
                    // enum ordinal.
                    String msg = "";
                    if (error == PubNativeError.OTHER_ERROR && !TextUtils.isEmpty(throwable.getMessage())) {
                        msg = throwable.getMessage();
                    } else {
                        msg = error.toString();
                    }
                    reportLoadError(-1001, error.ordinal(), msg);
                }
            }

            @Override
            public void onInterstitialImpression() {
                reportImpression();
                // reportImpression fires first, and the paid value follows only when bid points
                // exist.
                if (interstitialAd != null  && interstitialAd.getBidPoints() != null) {
                    String max = PrebidUtils.getBidFromPoints(interstitialAd.getBidPoints(),PrebidUtils.KeywordMode.THREE_DECIMALS);
                    AdPaid adPaid = new AdPaid(Double.parseDouble(max),"USD",1,"",2);

                    reportShowFailed(adPaid);
                    reportLoadFailure(adPaid);
                }
            }

            @Override
            public void onInterstitialDismissed() {
               reportShown();
            }

            @Override
            public void onInterstitialClick() {
               reportClosed();
            }
        };
    }
}
