/*
 * Wraps a Bigo banner. load builds a request whose size depends on style, and the loader callback
 * either reports an error or stores the ad, attaches its bid price to the caller's ad info and
 * reports completion. show then binds interaction callbacks and posts the ad view into the given
 * group, with a height chosen from the size that load stored, so a load must succeed before show
 * can return true. release destroys the stored ad.
 */
package ad.adapter.bigo;

import android.view.ViewGroup;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.bid.BidLoseReason;
import com.jalvator.ads.optActualAd.impl.AdsBanner;

import app.ad.bid.BidListener;
import app.ad.bid.BidResponse2;
import app.util.CommonUtils;
import app.task.TaskExecutor;

import java.util.Map;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.BannerAd;
import sg.bigo.ads.api.BannerAdLoader;
import sg.bigo.ads.api.BannerAdRequest;

import app.ad.platform.AdEventHandler;

/**
 * <pre>
 *     @Description  Banner类
 * </pre>
 */
public class BigoBannerAd extends AdsBanner<BannerAd> {

    /**
     * Used as the prefix of the message passed to reportShowError.
     */
    public final String tag = BigoBannerAd.class.getSimpleName();

    /**
     * Set only in the load success callback; show returns false while it is null.
     */
    public BannerAd bannerAd;

    /**
     * Slot id of the last load, used only in log lines; empty before any load.
     */
    public String adId = "";

    public BigoBannerAd(AdEventHandler handler) {
        super(handler);
    }

    /**
     * Bid-based loading does nothing here; banners load through load(String, int, Map).
     */
    @Override
    public void load(String slotId, int style, BidResponse2 bidResponse2, Map<String, Object> extras) {

    }

    /**
     * Starts an asynchronous load. The result arrives only through reportCompleted or
     * reportLoadError. style picks the size and extras may carry bid data info.
     */
    @Override
    public void load(String slotId, int style, Map<String, Object> extras) {
        adId = slotId;

        AdLog.d("third", "[Bigo] [Banner] 开始加载，adId：" + adId);

        // The bid info is optional. A null map, a missing key or a value of another type (the
        // ClassCastException is swallowed) all leave it null, and attachBidInfo then only reports
        // the price.
        OptAdInfoInner dataInfo = null;
        try {
            dataInfo = extras != null ? ((OptAdInfoInner) extras.get("arg_ad_data_info")) : null;
        } catch (Exception e) {
        }
        // Copied into a final local so the anonymous listener below can capture it.
        final OptAdInfoInner bidDataInfo = dataInfo;

        // 1002 selects a medium rectangle and any other value a standard banner. show reads
        // adSize again to pick the view height.
        if (style == 1002) {
            adSize = AdSize.MEDIUM_RECTANGLE;
        } else {
            adSize = AdSize.BANNER;
        }
        BannerAdRequest bannerBannerAdRequest = new BannerAdRequest.Builder().
                withSlotId(slotId).
                withAdSizes(adSize).
                build();

        // A loader is built for each call and the request is sent at once; the outcome is known
        // only when one of the two callbacks below runs.
        new BannerAdLoader.Builder().
                withAdLoadListener(new AdLoadListener<BannerAd>() {
                    @Override
                    public void onError(AdError adError) {
                        AdLog.d("third", "[Bigo] [Banner] 加载失败，adId：" + slotId + " code：" + adError.getCode() + " message：" + adError.getMessage());
                        reportLoadError(-1001, adError.getCode(), adError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(BannerAd bannerAd) {
                        AdLog.d("third", "[Bigo] [Banner] 加载成功，adId：" + slotId);
                        // Bid info is attached before the ad is stored and completion is reported,
                        // so the caller's ad info already carries the bid when it learns of the
                        // load.
                        attachBidInfo(bannerAd, bidDataInfo);
                        BigoBannerAd.this.bannerAd = bannerAd;
                        reportCompleted();
                    }
                }).
                build().
                loadAd(bannerBannerAdRequest);
    }

    /**
     * Set by load and read by show; null until the first load.
     */
    public AdSize adSize;

    /**
     * Reports the ad's bid price and, when ad info is given, attaches to it a USD BidResponse2,
     * marked loaded, whose listener passes auction results back to the Bigo bid. An ad with no
     * bid, or with a price below 1e-10, reports nothing and attaches nothing.
     */
    public final void attachBidInfo(BannerAd ad, OptAdInfoInner dataInfo) {
        if (ad != null && ad.getBid() != null) {
            double ecpm = ad.getBid().getPrice();
            if (ecpm < 1e-10) {
                return;
            }
            reportPrice(ecpm);
            if (dataInfo != null) {
                BidResponse2 bid = new BidResponse2(ecpm, "USD", "", new BidListener() {

                    @Override
                    public void onBidWon(OptAdInfoInner winner, OptAdInfoInner loser) {
                        if (loser != null) {
                            // The win notice carries the other bidder's real eCPM and platform
                            // name; with no loser it sends 0 and an empty name.
                            ad.getBid().notifyWin(loser.getRealEcpm(), PlatformNameResolver.getPlatformName(loser.getPlatformId()));
                        } else {
                            ad.getBid().notifyWin(0f, "");
                        }
                    }

                    @Override
                    public void onBidLost(OptAdInfoInner winner, OptAdInfoInner loser, BidLoseReason reason) {
                        // Reason mapping: BID_WIN_NOT_SHOW gives 2, AD_LOAD_FAIL or TIMEOUT give
                        // 1, and any other reason, null included, keeps 102.
                        int loseReason = 102;
                        if (reason == BidLoseReason.BID_WIN_NOT_SHOW) {
                            loseReason = 2;
                        } else if (reason == BidLoseReason.AD_LOAD_FAIL || reason == BidLoseReason.TIMEOUT) {
                            loseReason = 1;
                        }
                        if (loser != null) {
                            ad.getBid().notifyLoss(loser.getRealEcpm(), PlatformNameResolver.getPlatformName(loser.getPlatformId()), loseReason);
                        } else {
                            ad.getBid().notifyLoss(0f, "", loseReason);
                        }
                    }
                });
                // Marked loaded because this bid is built only from an ad that has already loaded.
                bid.setLoaded(true);
                dataInfo.setBidInfo(bid);
            }
        }
    }

    @Override
    public boolean show(ViewGroup viewGroup) {
        AdLog.d("third", "[Bigo] [Banner] 开始调用show，adId：" + adId);
        // Nothing can be shown before a successful load.
        if (this.bannerAd == null) {
            return false;
        }
        this.bannerAd.setAdInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdClicked() {
                AdLog.d("third", "[Bigo] [Banner] 点击，adId：" + adId);
                reportClosed();
            }

            @Override
            public void onAdImpression() {
                AdLog.d("third", "[Bigo] [Banner] show成功，adId：" + adId);
                reportImpression();
                reportShowFailed();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                AdLog.d("third", "[Bigo] [Banner] 关闭，adId：" + adId);
                reportShown();
            }

            @Override
            public void onAdError(AdError adError) {
                int errorCode = adError.getCode();
                AdLog.d("third", "[Bigo] [Banner] show失败，adId：" + adId + " code：" + errorCode + " message：" + adError.getMessage());
                reportShowError(-4002, errorCode, tag + " | " + adError.getMessage());
            }

        });
        // The view is checked here for the return value and again inside the posted task, because
        // the field can change before the task runs.
        if (this.bannerAd != null && this.bannerAd.adView() != null) {
            // The add runs later through TaskExecutor, so true means the add was scheduled, not
            // that the view is already attached.
            TaskExecutor.getInstance().post(() -> {
                if (this.bannerAd != null && this.bannerAd.adView() != null) {
                    AdLog.d("third", "[Bigo] [Banner] 开始show，adId：" + adId);
                    // Example: style 1002 made load store MEDIUM_RECTANGLE, giving a 250dp-high
                    // view; any other style gives 50dp. Width always matches the parent.
                    if (adSize == AdSize.MEDIUM_RECTANGLE) {
                        viewGroup.addView(this.bannerAd.adView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(250.0F)));
                    } else {
                        viewGroup.addView(this.bannerAd.adView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(50.0F)));
                    }
                }
            });
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void release() {
        // Destroys the loaded ad if there is one; before any load this does nothing.
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
    }
}
