/*
 * Wraps a Pangle interstitial for the platform's interstitial slot. Both load paths ask
 * PAGInterstitialAd for an ad. On success the ad is kept in interstitialAd and completion is
 * reported; on failure the SDK's code and message go to reportLoadError. The extras path also runs
 * reportBid, which reports the price Pangle attached to the ad and attaches a BidResponse2 to the
 * OptAdInfoInner from extras, so later win or loss decisions reach the SDK ad. show needs a loaded
 * ad and an activity, and release only drops the reference.
 */
package ads.pangle;

import ad.adapter.bigo.PlatformNameResolver;
import app.ad.bid.BidListener;
import com.jalvator.ads.bid.BidLoseReason;
import app.ad.bid.BidResponse2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.InterstitialAd2;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.tencent.shadow.core.runtime.ShadowActivity;

import java.util.Map;

public class PangleInterstitial extends InterstitialAd2<PAGInterstitialAd> {
    /**
     * Filled by the load callbacks; show returns false while it is null, and release sets it back
     * to null.
     */
    public PAGInterstitialAd interstitialAd;
    public String adId = "";

    /**
     * Interstitial ad.
     *
     * @param callback Ad callback.
     */
    public PangleInterstitial(AdEventHandler callback) {
        super(callback);
    }

    @Override
    public void loadAdWithExtras(String adId, Map<String, Object> extras) {
        this.adId = adId;

        // A missing entry gives null, and a wrongly typed one throws a ClassCastException that is
        // caught. In both cases inner stays null, so reportBid reports the price but attaches no
        // BidResponse2.
        OptAdInfoInner inner = null;
        if (extras != null) {
            try {
                inner = (OptAdInfoInner) extras.get("arg_ad_data_info");
            } catch (Exception e) {
            }
        }

        AdLog.d("third", "[Pangle] [插页] 开始加载，adId：" + adId);
        OptAdInfoInner finalInner = inner;
        PAGInterstitialAd.loadAd(adId, new PAGInterstitialRequest(), new PAGInterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
                AdLog.d("third", "[Pangle] [插页] 加载成功，adId：" + adId);
                // Runs before the ad is stored and completion is reported, so the bid info is
                // already in place when completion goes out.
                reportBid(pagInterstitialAd, finalInner);
                interstitialAd = pagInterstitialAd;
                reportCompleted();
            }

            @Override
            public void onError(int code, String message) {
                AdLog.d("third", "[Pangle] [插页] 加载失败，adId：" + adId + " code：" + code + " message：" + message);
                reportLoadError(-1001, code, message);
            }
        });
    }

    /**
     * 上报竞价结果
     */
    public final void reportBid(PAGInterstitialAd ad, OptAdInfoInner inner) {
        // No extra info on the ad means no price, so nothing is reported.
        if (ad == null || ad.getMediaExtraInfo() == null) {
            return;
        }

        // Worked case: with no "price" key the lookup returns null and price stays 0. A value of
        // another type throws, the exception is caught, and price is again 0.
        double price = 0;
        Double pangleCpm = 0d;
        try {
            pangleCpm = (Double) ad.getMediaExtraInfo().get("price");
        } catch (Exception e) {
        }
        if (pangleCpm != null) {
            price = pangleCpm;
        }

        // Anything below 1e-10, zero included, is treated as a non-bidding unit.
        if (price < 0.0000000001) {
            return;
        }

        // The price is reported before the null check on inner, so it goes out even without bid
        // info.
        reportPrice(price);
        if (inner == null) {
            return;
        }

        // The listener keeps the SDK ad. A win passes muxInfo's real eCPM, or 0.0 when muxInfo is
        // null.
        BidResponse2 bidResponse = new BidResponse2(price, "USD", "", new BidListener() {
            @Override
            public void onBidWon(OptAdInfoInner adInfo, OptAdInfoInner muxInfo) {
                if (muxInfo != null) {
                    ad.win(muxInfo.getRealEcpm());
                } else {
                    ad.win(0.0);
                }
            }

            @Override
            public void onBidLost(OptAdInfoInner adInfo, OptAdInfoInner muxInfo, BidLoseReason loseReason) {
                // BID_WIN_NOT_SHOW maps to "2", AD_LOAD_FAIL or TIMEOUT map to "1", and other
                // reasons map to "102". The loss also carries muxInfo's eCPM and resolved platform
                // name, or 0.0 and "".
                String lossReason;
                if (loseReason == BidLoseReason.BID_WIN_NOT_SHOW) {
                    lossReason = "2";
                } else if (loseReason == BidLoseReason.AD_LOAD_FAIL || loseReason == BidLoseReason.TIMEOUT) {
                    lossReason = "1";
                } else {
                    lossReason = "102";
                }

                if (muxInfo != null) {
                    ad.loss(muxInfo.getRealEcpm(), lossReason, PlatformNameResolver.getPlatformName(muxInfo.getPlatformId()));
                } else {
                    ad.loss(0.0, lossReason, "");
                }
            }
        });
        // Marked loaded because the interstitial already exists when reportBid runs.
        bidResponse.setLoaded(true);
        inner.setBidInfo(bidResponse);
    }

    @Override
    public void loadAd(String adId, BidResponse2 bidResponse) {
        AdLog.d("third", "[Pangle] [插页] 开始加载，adId：" + adId);
        PAGInterstitialRequest interstitialRequest = new PAGInterstitialRequest();
        // The bid token becomes the ad string. This path skips reportBid and leaves this.adId
        // unchanged, so show logs the id from an earlier extras load or the empty default.
        interstitialRequest.setAdString(bidResponse.getBidToken());
        PAGInterstitialAd.loadAd(adId, interstitialRequest, new PAGInterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
                AdLog.d("third", "[Pangle] [插页] 加载成功，adId：" + adId);
                interstitialAd = pagInterstitialAd;
                reportCompleted();
            }

            @Override
            public void onError(int code, String message) {
                AdLog.d("third", "[Pangle] [插页] 加载失败，adId：" + adId + " code：" + code + " message：" + message);
                reportLoadError(-1001, code, message);
            }
        });
    }

    @Override
    public boolean show(ShadowActivity activity) {
        AdLog.d("third", "[Pangle] [插页] 开始调用show，adId：" + adId);
        // With no loaded ad or no activity, false is returned and nothing is shown.
        if (interstitialAd == null || activity == null) {
            return false;
        }

        interstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
            @Override
            public void onAdClicked() {
                AdLog.d("third", "[Pangle] [插页] 点击，adId：" + adId);
                reportClosed();
            }

            @Override
            public void onAdDismissed() {
                AdLog.d("third", "[Pangle] [插页] 关闭，adId：" + adId);
                reportShown();
            }

            @Override
            public void onAdShowed() {
                AdLog.d("third", "[Pangle] [插页] show成功，adId：" + adId);
                reportImpression();
                reportShowFailed();
            }
        });
        AdLog.d("third", "[Pangle] [插页] 开始show，adId：" + adId);
        // true means only that show was requested; later events come through the listener set
        // above.
        interstitialAd.show(activity);
        return true;
    }

    @Override
    public void release() {
        // Dropping the reference makes any following show return false until a new load succeeds.
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }
}
