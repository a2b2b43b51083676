/*
 * Wraps a Pangle app-open ad for the platform's app-open slot. Both load paths ask PAGAppOpenAd
 * for an ad. On success the ad is kept in appOpenAd and completion is reported; on failure the
 * SDK's code and message go to reportLoadError. The extras path also runs reportBid, which reports
 * the price Pangle attached to the ad and attaches a BidResponse2 to the OptAdInfoInner from
 * extras, so the platform's later win or loss decision reaches the SDK ad. show needs a prior
 * successful load, and release drops the ad so that a following show returns false.
 */
package ads.pangle;

import ad.adapter.bigo.PlatformNameResolver;
import app.ad.bid.BidListener;
import com.jalvator.ads.bid.BidLoseReason;
import app.ad.bid.BidResponse2;
import app.ad.platform.AdEventHandler;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdsAppOpen;
import com.tencent.shadow.core.runtime.ShadowActivity;

import java.util.Map;

public class PangleAppOpen extends AdsAppOpen<PAGAppOpenAd> {
    /**
     * Set only by a successful load callback; show reads it and release clears it.
     */
    public PAGAppOpenAd appOpenAd = null;
    public String adId = "";

    public PangleAppOpen(AdEventHandler callback) {
        super(callback);
    }

    @Override
    public void load(int adCount, String adId, Map<String, Object> extras) {
        // A missing entry leaves inner null, and a value of another type throws a
        // ClassCastException that is caught, which also leaves inner null. Loading still runs;
        // only the BidResponse2 step in reportBid is skipped.
        OptAdInfoInner inner = null;
        if (extras != null) {
            try {
                inner = (OptAdInfoInner) extras.get("arg_ad_data_info");
            } catch (Exception e) {
            }
        }

        PAGAppOpenRequest appOpenRequest = new PAGAppOpenRequest();
        // Only this load path sets a timeout; the bid-token path keeps the request's default.
        appOpenRequest.setTimeout(30000);

        this.adId = adId;
        AdLog.d("third", "[Pangle] [开屏] 开始加载，adId：" + adId);
        // Copied into an effectively final local so the anonymous listener can capture it.
        OptAdInfoInner finalInner = inner;
        PAGAppOpenAd.loadAd(adId, appOpenRequest, new PAGAppOpenAdLoadListener() {
            @Override
            public void onAdLoaded(PAGAppOpenAd pagAppOpenAd) {
                AdLog.d("third", "[Pangle] [开屏] 加载成功，adId：" + adId);
                // Runs before the ad is stored and completion is reported, so the price and bid
                // info are already recorded when completion goes out.
                reportBid(pagAppOpenAd, finalInner);
                appOpenAd = pagAppOpenAd;
                reportCompleted();
            }

            @Override
            public void onError(int code, String message) {
                AdLog.d("third", "[Pangle] [开屏] 加载失败，adId：" + adId + " code：" + code + " message：" + message);
                reportLoadError(-1001, code, message);
            }
        });
    }

    /**
     * 上报竞价结果
     */
    public final void reportBid(PAGAppOpenAd ad, OptAdInfoInner inner) {
        if (ad == null || ad.getMediaExtraInfo() == null) {
            AdLog.e("Pangle 开屏 非Bidding广告单元 ===========================");
            return;
        }

        // A missing "price" key leaves pangleCpm null. A non-Double value throws and leaves it at
        // 0. Either way price ends at 0.
        double price = 0;
        Double pangleCpm = 0d;
        try {
            pangleCpm = (Double) ad.getMediaExtraInfo().get("price");
        } catch (Exception e) {
        }
        if (pangleCpm != null) {
            price = pangleCpm;
        }

        // Any price below 1e-10, zero included, marks a non-bidding unit, and nothing is reported.
        if (price < 0.0000000001) {
            AdLog.e("Pangle 开屏 非Bidding广告单元 ===========================");
            return;
        }

        // The price is reported even when inner is null; only the BidResponse2 needs inner.
        reportPrice(price);
        if (inner == null) {
            return;
        }

        // The listener captures the SDK ad so the platform's decision is forwarded to it. A win
        // passes muxInfo's real eCPM, or 0.0 when muxInfo is null.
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
                // BID_WIN_NOT_SHOW maps to "2", AD_LOAD_FAIL or TIMEOUT map to "1", and every
                // other reason maps to "102". The loss call also carries muxInfo's eCPM and the
                // platform name resolved from its id, or 0.0 and an empty name when muxInfo is
                // null.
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
        // Marked loaded because the ad is already in hand when reportBid runs.
        bidResponse.setLoaded(true);
        inner.setBidInfo(bidResponse);
    }

    @Override
    public void load(int common, String adId, BidResponse2 bidResponse) {
        AdLog.d("third", "[Pangle] [开屏] 开始加载，adId：" + adId);

        PAGAppOpenRequest appOpenRequest = new PAGAppOpenRequest();
        // The bid response's token becomes the request's ad string. This path never calls
        // reportBid and does not update this.adId, so its logs use the id passed in while show
        // logs the older field.
        appOpenRequest.setAdString(bidResponse.getBidToken());
        PAGAppOpenAd.loadAd(adId, appOpenRequest, new PAGAppOpenAdLoadListener() {
            @Override
            public void onAdLoaded(PAGAppOpenAd pagAppOpenAd) {
                AdLog.d("third", "[Pangle] [开屏] 加载成功，adId：" + adId);
                appOpenAd = pagAppOpenAd;
                reportCompleted();
            }

            @Override
            public void onError(int code, String message) {
                AdLog.d("third", "[Pangle] [开屏] 加载失败，adId：" + adId + " code：" + code + " message：" + message);
                reportLoadError(-1001, code, message);
            }
        });
    }

    @Override
    public boolean show(ShadowActivity activity) {
        AdLog.d("third", "[Pangle] [开屏] 开始调用show，adId：" + adId);
        // Without a loaded ad or an activity nothing is shown, and false tells the caller so.
        if (appOpenAd == null || activity == null) {
            return false;
        }

        appOpenAd.setAdInteractionListener(new PAGAppOpenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                AdLog.d("third", "[Pangle] [开屏] 点击，adId：" + adId);
                reportClosed();
            }

            @Override
            public void onAdDismissed() {
                AdLog.d("third", "[Pangle] [开屏] 关闭，adId：" + adId);
                reportShown();
            }

            @Override
            public void onAdShowed() {
                AdLog.d("third", "[Pangle] [开屏] show成功，adId：" + adId);
                reportImpression();
                reportShowFailed();
            }
        });
        AdLog.d("third", "[Pangle] [开屏] 开始show，adId：" + adId);
        // Returns true once show is requested; later events arrive through the listener set above.
        appOpenAd.show(activity);
        return true;
    }

    @Override
    public void release() {
        if (appOpenAd != null) {
            appOpenAd = null;
        }
    }
}
