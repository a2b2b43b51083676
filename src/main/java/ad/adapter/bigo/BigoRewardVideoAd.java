/*
 * Adapts a Bigo rewarded video ad to the RewardedAd2 contract. loadAdWithExtras requests an ad for
 * a slot; on success the listener reports the bid, stores the ad and reports completion, and on
 * failure it reports a load error. When ad data arrives in the extras, the bid is wrapped in a
 * BidResponse2 whose listener forwards auction wins and losses to the Bigo bid. show attaches
 * display and reward callbacks to the stored ad and queues the SDK show; release destroys the
 * stored ad and clears it.
 */
package ad.adapter.bigo;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.bid.BidLoseReason;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.bid.BidListener;
import app.ad.bid.BidResponse2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.RewardedAd2;
import app.task.TaskExecutor;

import java.util.Map;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.RewardAdInteractionListener;
import sg.bigo.ads.api.RewardVideoAd;
import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;

public class BigoRewardVideoAd extends RewardedAd2<RewardVideoAd> {
    public final String tag = BigoRewardVideoAd.class.getSimpleName();

    /**
     * Null before a successful load and after release; show refuses to run while it is null.
     */
    public RewardVideoAd rewardVideoAd;
    /**
     * Slot id of the latest load, read only by log lines.
     */
    public String adId = "";

    public BigoRewardVideoAd(AdEventHandler adEventHandler) {
        super(adEventHandler);

    }

    @Override
    public void release() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
    }

    @Override
    public void loadAd(String slotId, BidResponse2 bidResponse) {

    }

    @Override
    public void loadAdWithExtras(String slotId, Map<String, Object> extraMap) {
        this.adId = slotId;
        AdLog.d("third", "[Bigo] [激励] 开始加载，adId：" + slotId);

        // A missing map, absent key or wrong type leaves this null because the cast failure is
        // caught; the load continues and only the bid info attachment is skipped.
        OptAdInfoInner optAdInfo = null;
        if (extraMap != null) {
            try {
                optAdInfo = (OptAdInfoInner)extraMap.get("arg_ad_data_info");
            } catch (Exception e) {

            }
        }

        RewardVideoAdRequest request = new RewardVideoAdRequest.Builder().withSlotId(slotId).build();
        final OptAdInfoInner bidAdInfo = optAdInfo;
        RewardVideoAdLoader loader =
                new RewardVideoAdLoader.Builder().withAdLoadListener(new AdLoadListener<RewardVideoAd>() {
                    @Override
                    public void onError(AdError adError) {
                        int adErrorInt = adError.getCode();
                        AdLog.d("third", "[Bigo] [激励] 加载失败，adId：" + slotId + " code：" + adError.getCode() + " message：" + adError.getMessage());
                        reportLoadError(-1001, adErrorInt, adError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(RewardVideoAd ad) {
                        AdLog.d("third", "[Bigo] [激励] 加载成功，adId：" + slotId);
                        // The bid is handled before the ad is stored and completion is reported,
                        // so the price and bid info are recorded first; a missing bid just skips
                        // it.
                        reportBid(ad, bidAdInfo);
                        rewardVideoAd = ad;
                        reportCompleted();
                    }
                }).build();

        loader.loadAd(request);
    }

    /**
     * Gets the price from the ad's bid and returns early for no bid or a price below 1e-10, e.g.
     * 0.0 stops here while 2.5 is reported. Bid info in USD, marked as already loaded, is attached
     * only when ad data exists.
     */
    public final void reportBid(RewardVideoAd adObject, OptAdInfoInner optAdInfo) {
        if (adObject != null && adObject.getBid() != null) {
            double bid = adObject.getBid().getPrice();
            if (bid < 1e-10) {
                return;
            }
            reportPrice(bid);

            if (optAdInfo != null) {
                BidResponse2 bidResponse = new BidResponse2(bid, "USD", "", new BidListener() {
                    @Override
                    public void onBidWon(OptAdInfoInner lowerOptAdInfoOpt, OptAdInfoInner higherOptAd) {
                        // When a competing ad is supplied, its real eCPM and resolved platform
                        // name go to Bigo; otherwise 0 and an empty name.
                        if (higherOptAd != null) {
                            adObject.getBid().notifyWin(higherOptAd.getRealEcpm(), PlatformNameResolver.getPlatformName(higherOptAd.getPlatformId()));
                        } else {
                            adObject.getBid().notifyWin(0, "");
                        }
                    }

                    @Override
                    public void onBidLost(OptAdInfoInner lowerOptAdInfo, OptAdInfoInner higherOptAdInfo, BidLoseReason reason) {
                        // Maps the loss reason: BID_WIN_NOT_SHOW to 2, AD_LOAD_FAIL or TIMEOUT to
                        // 1, everything else to 102.
                        int reasonInt = 102;
                        if (reason == BidLoseReason.BID_WIN_NOT_SHOW) {
                            reasonInt = 2;
                        } else if (reason == BidLoseReason.AD_LOAD_FAIL || reason == BidLoseReason.TIMEOUT) {
                            reasonInt = 1;
                        }

                        if (higherOptAdInfo != null) {
                            adObject.getBid().notifyLoss(higherOptAdInfo.getRealEcpm(), PlatformNameResolver.getPlatformName(higherOptAdInfo.getPlatformId()), reasonInt);
                        } else {
                            adObject.getBid().notifyLoss(0, "", reasonInt);
                        }
                    }
                });
                bidResponse.setLoaded(true);
                optAdInfo.setBidInfo(bidResponse);
            }
        }
    }

    @Override
    public boolean show(ShadowActivity activity) {
        AdLog.d("third", "[Bigo] [激励] 开始调用show，adId：" + adId);

        if (rewardVideoAd == null) {
            return false;
        }

        // Installed before show so display and reward callbacks reach this instance; a repeated
        // show replaces it.
        rewardVideoAd.setAdInteractionListener(new RewardAdInteractionListener() {
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {
                AdLog.d("third", "[Bigo] [激励] 点击，adId：" + adId);
                reportClosed();
            }

            @Override
            public void onAdClosed() {
                AdLog.d("third", "[Bigo] [激励] 关闭，adId：" + adId);
                reportShown();
            }

            @Override
            public void onAdImpression() {
                AdLog.d("third", "[Bigo] [激励] show成功，adId：" + adId);
                reportImpression();
                reportShowFailed();
            }

            @Override
            public void onAdRewarded() {
                AdLog.d("third", "[Bigo] [激励] 获奖，adId：" + adId);
                reportEventCode(1);
            }

            @Override
            public void onAdError(AdError adError) {
                int adErrorInt = adError.getCode();
                AdLog.d("third", "[Bigo] [激励] show失败，adId：" + adId + " code：" + adError.getCode() + " message：" + adError.getMessage());
                reportShowError(-4002, adErrorInt, tag + " | " + adError.getMessage());
            }
        });

        if (rewardVideoAd != null) {
            AdLog.d("third", "[Bigo] [激励] 开始show，adId：" + adId);
            // Runs through TaskExecutor, so true only means the show was queued; display errors
            // come later through onAdError.
            TaskExecutor.getInstance().execute(() -> rewardVideoAd.show());
            return true;
        }
        return false;
    }
}
