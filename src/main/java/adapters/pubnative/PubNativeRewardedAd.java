/*
 * Loads and shows a HyBid rewarded ad for RewardedAd2. loadAdWithExtras builds the ad with the
 * application context and the listener from createListener, turns off auto caching and starts
 * loading. The listener maps open, close, click and reward events to the base report methods, and
 * on load reports price or a mapped error. Unlike the interstitial, it reports no paid value on
 * impression, and it writes load events to AdLog under tag.
 */
package adapters.pubnative;

import android.content.Context;
import android.text.TextUtils;

import com.jalvator.ads.adapter.pubnative.PubNativeError;
import com.jalvator.ads.admanager.log.AdLog;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.RewardedAd2;

import java.util.Map;

import net.pubnative.lite.sdk.rewarded.HyBidRewardedAd;
import net.pubnative.lite.sdk.utils.PrebidUtils;

public class PubNativeRewardedAd extends RewardedAd2<HyBidRewardedAd> {

    public HyBidRewardedAd rewardedAd;

    /**
     * The class's simple name, used as the AdLog tag.
     */
    public final String tag = PubNativeRewardedAd.class.getSimpleName();

    public PubNativeRewardedAd(AdEventHandler adListener) {
        super(adListener);
    }

    @Override
    public void loadAd(String location, BidResponse2 bidResponse2) {

    }

    @Override
    public boolean show(ShadowActivity activity) {
        // true only means an ad object exists; show is called on it even if loading has not
        // finished.
        if (rewardedAd != null) {
            rewardedAd.show();

            return true;
        }
        return false;
    }

    @Override
    public void loadAdWithExtras(String location, Map<String, Object> params) {
        Context context = AdConfig2.getInstance().getApplicationContext();
        // A new ad replaces any previous one. release destroys and clears it, after which show
        // returns false.
        rewardedAd = new HyBidRewardedAd(context, location, createListener());
        rewardedAd.setAutoCacheOnLoad(false);
        rewardedAd.load();
    }

    @Override
    public void release() {
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
    }

    public final HyBidRewardedAd.Listener createListener(){
        return new HyBidRewardedAd.Listener() {
            @Override
            public void onRewardedOpened() {
                reportImpression();
            }

            @Override
            public void onRewardedClosed() {
               reportShown();
            }

            @Override
            public void onRewardedClick() {
                reportClosed();
            }

            @Override
            public void onReward() {
                // The reward callback is reported as event code 1 through reportEventCode.
                reportEventCode(1);
            }

            @Override
            public void onRewardedLoaded() {
                AdLog.d(tag, "onRewardedLoaded");
                // rewardedAd is checked again because release may have cleared it before this
                // callback runs.
                if (rewardedAd != null  && rewardedAd.getBidPoints() != null) {
                    String max = PrebidUtils.getBidFromPoints(rewardedAd.getBidPoints(),PrebidUtils.KeywordMode.THREE_DECIMALS);
                    reportPrice(Double.parseDouble(max));
                }
                reportCompleted();
            }

            @Override
            public void onRewardedLoadFailed(Throwable throwable) {
                if (throwable == null) {
                    return;
                }
                // The throwable is logged before it is mapped. A null throwable returns earlier,
                // without logging.
                AdLog.e(tag, "onRewardedLoadFailed = " + throwable);
                PubNativeError error = PubNativeError.throwableToError(throwable);
                if (error != null) {
                    String msg = "";
                    if (error == PubNativeError.OTHER_ERROR && !TextUtils.isEmpty(throwable.getMessage())) {
                        msg = throwable.getMessage();
                    } else {
                        msg = error.toString();
                    }
                    reportLoadError(-1001, error.ordinal(), msg);
                }
            }
        };
    }

}
