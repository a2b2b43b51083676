/*
 * Adapts a Bigo interstitial ad to the InterstitialAd2 contract. loadAdWithExtras requests an ad
 * for a slot, and the SDK's load listener either reports a load error or stores the loaded ad,
 * reports its bid price and then reports completion. When the extras carry ad data, the bid is
 * also wrapped in a BidResponse2 whose listener passes auction wins and losses back to the Bigo
 * bid. The stored ad is state shared by the other methods: show needs it non-null, and release
 * destroys and clears it.
 */
package ad.adapter.bigo;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.bid.BidLoseReason;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.bid.BidListener;
import app.ad.bid.BidResponse2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.InterstitialAd2;
import app.task.TaskExecutor;

import java.util.Map;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;

public class BigoInterstitialAd extends InterstitialAd2<InterstitialAd> {
    public final String tag = BigoInterstitialAd.class.getSimpleName();

    /**
     * Null until onAdLoaded stores an ad, and null again after release; show returns false while
     * it is null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Slot id from the latest loadAdWithExtras call, used only in log lines; empty before any
     * load.
     */
    public String adId = "";
    
    public BigoInterstitialAd(AdEventHandler adEventHandler) {
        super(adEventHandler);
    }

    @Override
    public void release() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public void loadAd(String slotId, BidResponse2 bidResponse) {

    }

    @Override
    public void loadAdWithExtras(String slotId, Map<String, Object> extraMap) {
        this.adId = slotId;
        AdLog.d("third", "[Bigo] [插页] 开始加载，adId：" + slotId);

        // Stays null when the map is missing, has no entry under this key or holds another type;
        // the failed cast is caught, so loading goes ahead and only the bid info step in reportBid
        // is skipped.
        OptAdInfoInner optAdInfo = null;
        if (extraMap != null) {
            try {
                optAdInfo = (OptAdInfoInner)extraMap.get("arg_ad_data_info");
            } catch (Exception e) {

            }
        }

        InterstitialAdRequest request = new InterstitialAdRequest.Builder().withSlotId(slotId).build();
        final OptAdInfoInner bidAdInfo = optAdInfo;
        InterstitialAdLoader loader =
                new InterstitialAdLoader.Builder().withAdLoadListener(new AdLoadListener<InterstitialAd>() {
                    @Override
                    public void onError(AdError adError) {
                        int adErrorInt = adError.getCode();
                        AdLog.d("third", "[Bigo] [插页] 加载失败，adId：" + slotId + " code：" + adError.getCode() + " message：" + adError.getMessage());
                        reportLoadError(-1001, adErrorInt, adError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd inter) {
                        AdLog.d("third", "[Bigo] [插页] 加载成功，adId：" + slotId);
                        // The bid is handled before reportCompleted, so reportPrice and any bid
                        // info on the ad data come before completion is reported; a missing bid
                        // skips this without blocking completion.
                        reportBid(inter, bidAdInfo);
                        interstitialAd = inter;
                        reportCompleted();
                    }
                }).build();

        loader.loadAd(request);
    }

    /**
     * Ads with no bid object or a price below 1e-10 are ignored entirely, so a price of 0.0
     * reports nothing while 0.85 goes to reportPrice. Bid info, priced in USD and already marked
     * loaded, is attached only when ad data was passed in.
     */
    public final void reportBid(InterstitialAd adObject, OptAdInfoInner optAdInfo) {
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
                        // With a competing ad supplied, Bigo gets its real eCPM and the name from
                        // PlatformNameResolver; without one it gets 0 and an empty name.
                        if (higherOptAd != null) {
                            adObject.getBid().notifyWin(higherOptAd.getRealEcpm(), PlatformNameResolver.getPlatformName(higherOptAd.getPlatformId()));
                        } else {
                            adObject.getBid().notifyWin(0, "");
                        }
                    }

                    @Override
                    public void onBidLost(OptAdInfoInner lowerOptAdInfo, OptAdInfoInner higherOptAdInfo, BidLoseReason reason) {
                        // BID_WIN_NOT_SHOW maps to 2, AD_LOAD_FAIL or TIMEOUT to 1, and any other
                        // reason keeps 102.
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
        AdLog.d("third", "[Bigo] [插页] 开始调用show，adId：" + adId);

        if (interstitialAd == null) {
            return false;
        }

        // Set before show so display callbacks reach this instance; each call to show replaces the
        // listener.
        interstitialAd.setAdInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
                AdLog.d("third", "[Bigo] [插页] 点击，adId：" + adId);
                reportClosed();
            }

            @Override
            public void onAdClosed() {
                AdLog.d("third", "[Bigo] [插页] 关闭，adId：" + adId);
                reportShown();
            }

            @Override
            public void onAdImpression() {
                AdLog.d("third", "[Bigo] [插页] show成功，adId：" + adId);
                reportImpression();
                reportShowFailed();
            }

            @Override
            public void onAdError(AdError adError) {
                int adErrorInt = adError.getCode();
                AdLog.d("third", "[Bigo] [开屏] show失败，adId：" + adId + " code：" + adError.getCode() + " message：" + adError.getMessage());
                reportShowError(-4002, adErrorInt, tag + " | " + adError.getMessage());
            }
        });

        if (interstitialAd != null) {
            AdLog.d("third", "[Bigo] [插页] 开始show，adId：" + adId);
            // The SDK call is handed to TaskExecutor, so true only means the show was queued; a
            // later failure arrives through onAdError.
            TaskExecutor.getInstance().execute(() -> interstitialAd.show());
            return true;
        }
        return false;
    }
}
