/*
 * Wraps a Pangle banner for the platform's banner slot, sized from bannerType. Both load paths ask
 * PAGBannerAd for an ad. On success the ad is kept in bannerAd and completion is reported; on
 * failure the SDK's code and message go to reportLoadError. The extras path also runs reportBid,
 * which reports the price Pangle attached to the ad and attaches a BidResponse2 to the
 * OptAdInfoInner from extras, so later win or loss decisions are forwarded to the SDK ad. show
 * puts the banner view into a container, and release destroys the ad on a TaskExecutor task.
 */
package ads.pangle;

import ad.adapter.bigo.PlatformNameResolver;
import android.view.ViewGroup;

import app.ad.bid.BidListener;
import com.jalvator.ads.bid.BidLoseReason;
import app.ad.bid.BidResponse2;
import app.ad.platform.AdEventHandler;
import app.task.TaskExecutor;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdsBanner;

import java.util.Map;

public class PangleBanner extends AdsBanner<PAGBannerAd>  {
    /**
     * Written by the load callbacks and cleared inside release's task; show returns false while it
     * is null.
     */
    public PAGBannerAd bannerAd;
    public String adId = "";
    /**
     * Raised by show and lowered by the first onAdShowed that follows, so that callback reports
     * only once per show call even if it fires again.
     */
    public boolean waitingForShow = false;

    public PangleBanner(AdEventHandler callback) {
        super(callback);
    }

    @Override
    public void load(String adId, int bannerType, Map<String, Object> extras) {
        this.adId = adId;

        // A missing entry leaves inner null, and a value of another type is caught as a
        // ClassCastException, which also leaves it null. The banner still loads, but no
        // BidResponse2 is attached.
        OptAdInfoInner inner = null;
        if (extras != null) {
            try {
                inner = (OptAdInfoInner) extras.get("arg_ad_data_info");
            } catch (Exception e) {
            }
        }

        PAGBannerSize bannerSize;
        // bannerType 1001 requests 320x50; any other value, 0 included, requests 300x250.
        if (bannerType == 1001) {
            bannerSize = PAGBannerSize.BANNER_W_320_H_50;
        } else {
            bannerSize = PAGBannerSize.BANNER_W_300_H_250;
        }

        PAGBannerRequest pagBannerRequest = new PAGBannerRequest(bannerSize);
        AdLog.d("third", "[Pangle] [Banner] 开始加载，adId：" + adId);
        OptAdInfoInner finalInner = inner;
        PAGBannerAd.loadAd(adId, pagBannerRequest, new PAGBannerAdLoadListener() {
            @Override
            public void onAdLoaded(PAGBannerAd pagBannerAd) {
                AdLog.d("third", "[Pangle] [Banner] 加载成功，adId：" + adId);
                // Called before bannerAd is stored and completion is reported, so the price and
                // bid info are recorded by the time completion goes out.
                reportBid(pagBannerAd, finalInner);
                bannerAd = pagBannerAd;
                reportCompleted();
            }

            @Override
            public void onError(int code, String message) {
                AdLog.d("third", "[Pangle] [Banner] 加载失败，adId：" + adId + " code：" + code + " message：" + message);
                reportLoadError(-1001, code, message);
            }
        });
    }

    /**
     * 上报竞价结果
     */
    public final void reportBid(PAGBannerAd ad, OptAdInfoInner inner) {
        // Without extra info on the ad there is no price to read, so no bid is reported.
        if (ad == null || ad.getMediaExtraInfo() == null) {
            return;
        }

        // price stays 0 when the "price" key is absent (the lookup gives null) or when its value
        // is not a Double (the cast throws and is caught).
        double price = 0;
        Double pangleCpm = 0d;
        try {
            pangleCpm = (Double) ad.getMediaExtraInfo().get("price");
        } catch (Exception e) {
        }
        if (pangleCpm != null) {
            price = pangleCpm;
        }

        // Prices below 1e-10, zero included, count as a non-bidding unit and stop here.
        if (price < 0.0000000001) {
            return;
        }

        // The price is reported even when inner is null; only the BidResponse2 step needs inner.
        reportPrice(price);
        if (inner == null) {
            return;
        }

        // The listener captures the SDK ad. A win forwards muxInfo's real eCPM, or 0.0 when
        // muxInfo is null.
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
                // BID_WIN_NOT_SHOW maps to "2", AD_LOAD_FAIL or TIMEOUT map to "1", and anything
                // else maps to "102". The loss is sent with muxInfo's eCPM and resolved platform
                // name, or 0.0 and an empty name when muxInfo is null.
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
        // Marked loaded because the banner is already in hand when reportBid runs.
        bidResponse.setLoaded(true);
        inner.setBidInfo(bidResponse);
    }

    @Override
    public void load(String adId, int bannerType, BidResponse2 bidResponse, Map<String, Object> extras) {
        // Uses the same size rule as the extras path: 1001 gives 320x50, and every other value
        // gives 300x250.
        PAGBannerSize bannerSize;
        if (bannerType == 1001) {
            bannerSize = PAGBannerSize.BANNER_W_320_H_50;
        } else {
            bannerSize = PAGBannerSize.BANNER_W_300_H_250;
        }

        AdLog.d("third", "[Pangle] [Banner] 开始加载，adId：" + adId);
        PAGBannerRequest pagBannerRequest = new PAGBannerRequest(bannerSize);
        // The bid token is passed as the ad string. This path neither sets this.adId nor calls
        // reportBid, so show logs whatever id an earlier extras load stored, or the empty default.
        pagBannerRequest.setAdString(bidResponse.getBidToken());
        PAGBannerAd.loadAd(adId, pagBannerRequest, new PAGBannerAdLoadListener() {
            @Override
            public void onAdLoaded(PAGBannerAd pagBannerAd) {
                AdLog.d("third", "[Pangle] [Banner] 加载成功，adId：" + adId);
                bannerAd = pagBannerAd;
                reportCompleted();
            }

            @Override
            public void onError(int code, String message) {
                AdLog.d("third", "[Pangle] [Banner] 加载失败，adId：" + adId + " code：" + code + " message：" + message);
                reportLoadError(-1001, code, message);
            }
        });
    }

    @Override
    public boolean show(ViewGroup container) {
        AdLog.d("third", "[Pangle] [Banner] 开始调用show，adId：" + adId);
        // Only the ad is checked here; container must be non-null for the view calls below.
        if (bannerAd == null) {
            return false;
        }

        waitingForShow = true;
        bannerAd.setAdInteractionListener(new PAGBannerAdInteractionListener() {
            @Override
            public void onAdClicked() {
                AdLog.d("third", "[Pangle] [Banner] 点击，adId：" + adId);
                reportClosed();
            }

            @Override
            public void onAdDismissed() {
                AdLog.d("third", "[Pangle] [Banner] 关闭，adId：" + adId);
                reportShown();
            }

            @Override
            public void onAdShowed() {
                AdLog.d("third", "[Pangle] [Banner] show成功，adId：" + adId);
                if (waitingForShow) {
                    waitingForShow = false;
                    reportImpression();
                    reportShowFailed();
                }
            }
        });
        AdLog.d("third", "[Pangle] [Banner] 开始show，adId：" + adId);
        // Clearing the container first leaves the banner view as its only child after show.
        container.removeAllViews();
        container.addView(bannerAd.getBannerView());
        return true;
    }

    @Override
    public void release() {
        // Destroy runs as a task, so bannerAd can still be non-null right after release returns. A
        // Throwable from destroy is printed, and the finally block clears the field regardless.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (bannerAd != null) {
                    try {
                        bannerAd.destroy();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    } finally {
                        bannerAd = null;
                    }
                }
            }
        });
    }
}
