/*
 * Adapts a Bigo native ad, loading it along the same path as the interstitial and rewarded
 * adapters in this package: loadAdWithExtras stores the ad, reports its price and bid info, then
 * reports completion. Display happens in bindView, which hands the stored ad to BigoNativeAdBinder
 * to fill and wrap the app's NativeAdView. It then applies the SDK mute setting to video creatives
 * and reports the impression itself when binding succeeds. The nativeAd field links the two steps:
 * bindView needs it non-null, and release destroys and clears it.
 */
package ad.adapter.bigo;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.bid.BidLoseReason;
import com.jalvator.ads.optActualAd.nativeadrender.NativeAdView;

import app.ad.bid.BidListener;
import app.ad.bid.BidResponse2;
import app.ad.platform.NativeAd2;
import app.ad.platform.RewardEventHandler;
import app.sdk.AdSdkManager;

import java.util.Map;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;
import sg.bigo.ads.api.VideoController;

public class BigoNativeAd extends NativeAd2<NativeAd> {
    public final String tag = BigoNativeAd.class.getSimpleName();

    /**
     * Set in onAdLoaded and cleared by release; bindView returns false while it is null.
     */
    public NativeAd nativeAd;
    /**
     * Slot id of the latest load, used only in log lines.
     */
    public String adId = "";

    public BigoNativeAd(RewardEventHandler rewardEventHandler) {
        super(rewardEventHandler);
    }

    @Override
    public void release() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public void loadAd(String slotId, BidResponse2 bidResponse2) {

    }

    @Override
    public void loadAdWithExtras(String slotId, Map<String, Object> extraMap) {
        this.adId = slotId;
        AdLog.d("third", "[Bigo] [原生] 开始加载，adId：" + slotId);

        // A missing map, missing key or wrong type leaves this null; loading still proceeds, and
        // reportBid then only reports the price.
        OptAdInfoInner optAdInfo = null;
        if (extraMap != null) {
            try {
                optAdInfo = (OptAdInfoInner)extraMap.get("arg_ad_data_info");
            } catch (Exception e) {

            }
        }

        NativeAdRequest request = new NativeAdRequest.Builder().withSlotId(slotId).build();
        final OptAdInfoInner bidAdInfo = optAdInfo;
        NativeAdLoader loader =
                new NativeAdLoader.Builder().withAdLoadListener(new AdLoadListener<NativeAd>() {
                    @Override
                    public void onError(AdError adError) {
                        int adErrorInt = adError.getCode();
                        AdLog.d("third", "[Bigo] [原生] 加载失败，adId：" + slotId + " code：" + adError.getCode() + " message：" + adError.getMessage());
                        reportLoadError(-1001, adErrorInt, adError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(NativeAd ad) {
                        AdLog.d("third", "[Bigo] [原生] 加载成功，adId：" + slotId);
                        // Bid handling precedes reportCompleted so the price and any bid info are
                        // recorded first; it uses the callback argument, not the field set next.
                        reportBid(ad, bidAdInfo);
                        nativeAd = ad;
                        reportCompleted();
                    }
                }).build();
        loader.loadAd(request);
    }

    /**
     * No bid object or a price under 1e-10 returns early, so a price of 0.0 reports nothing while
     * 1.2 is reported; bid info in USD is attached only when ad data was passed in.
     */
    public final void reportBid(NativeAd adObject, OptAdInfoInner optAdInfo) {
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
                        // A supplied competing ad sends its real eCPM and resolved platform name
                        // to Bigo; otherwise 0 and an empty name are sent.
                        if (higherOptAd != null) {
                            adObject.getBid().notifyWin(higherOptAd.getRealEcpm(), PlatformNameResolver.getPlatformName(higherOptAd.getPlatformId()));
                        } else {
                            adObject.getBid().notifyWin(0, "");
                        }
                    }

                    @Override
                    public void onBidLost(OptAdInfoInner lowerOptAdInfo, OptAdInfoInner higherOptAdInfo, BidLoseReason reason) {
                        // BID_WIN_NOT_SHOW gives 2, AD_LOAD_FAIL or TIMEOUT gives 1, any other
                        // reason stays 102.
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
    public boolean bindView(com.jalvator.ads.optActualAd.nativeadrender.NativeAdView adView) {
        AdLog.d("third", "[Bigo] [原生] 开始调用show，adId：" + adId);

        // The binder builds Bigo views from the view's context, and there is nothing to bind
        // without a loaded ad.
        if (adView == null || adView.getContext() == null || nativeAd == null) {
            return false;
        }

        AdLog.d("third", "[Bigo] [原生] 开始show，adId：" + adId);
        // Attached before binding so callbacks raised once the views are registered reach this
        // instance.
        nativeAd.setAdInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {
                AdLog.d("third", "[Bigo] [原生] 点击，adId：" + adId);
                reportClosed();
            }

            @Override
            public void onAdClosed() {
                AdLog.d("third", "[Bigo] [原生] 关闭，adId：" + adId);
                reportShown();
            }

            // The impression is reported from bindView after a successful bind, not from this
            // callback.
            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdError(AdError adError) {
                int adErrorInt = adError.getCode();
                AdLog.d("third", "[Bigo] [原生] show失败，adId：" + adId + " code：" + adError.getCode() + " message：" + adError.getMessage());
                reportShowError(-4002, adErrorInt, tag + " | " + adError.getMessage());
            }
        });

        // The binder returns false when the view has no child layout or any binding step throws.
        BigoNativeAdBinder binder = new BigoNativeAdBinder(nativeAd);
        boolean result = binder.bindNativeView(adView);

        VideoController videoController;
        // Only video creatives have a controller to mute; it follows the AdSdkManager mute flag
        // and is applied whether or not binding succeeded.
        if (nativeAd.getCreativeType() == NativeAd.CreativeType.VIDEO) {
            videoController = nativeAd.getVideoController();
            if (videoController != null) {
                videoController.mute(AdSdkManager.getInstance().isMute());
            }
        }

        // A failed bind reports nothing here and returns false to the caller.
        if (result) {
            // 直接回调show成功
            AdLog.d("third", "[Bigo] [原生] 直接回调show成功，adId：" + adId);
            reportImpression();
            reportShowFailed();
        }
        return result;
    }
}
