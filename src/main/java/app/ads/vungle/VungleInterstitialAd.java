/*
 * Adapts the Vungle SDK to the InterstitialAd2 contract. A load call looks up the platform
 * registered under id 12 and rejects an adId that platform already lists as loaded. Otherwise it
 * asks Vungle to fetch the placement, either plainly or with a bid token. Load results return
 * through reportCompleted or reportLoadError, and a successful load records the adId in the
 * platform's loaded set. show then plays the ad, taking the markup path when a bid token was
 * stored, and the end callbacks remove the adId from that set. adId and bidResponse carry state
 * from load to show, so show relies on a prior load on the same instance.
 */
package app.ads.vungle;

import android.text.TextUtils;

import com.jalvator.ads.adapter.vungle.VungleAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import app.ad.bid.BidResponse2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AdPlatform;
import app.ad.platform.InterstitialAd2;
import app.sdk.AdPlatformManager;
import app.sdk.AdSdkManager;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;

import java.util.Map;

public class VungleInterstitialAd extends InterstitialAd2<Void> {

    /**
     * Placement id written by the latest load call; show, playAd, playAdWithMarkup and both
     * removal methods read it back.
     */
    public String adId;
    /**
     * Bid token from the latest loadAd; reset to empty by loadAdWithExtras, and show picks playAd
     * or playAdWithMarkup by whether it is empty.
     */
    public String bidResponse = "";

    public VungleInterstitialAd(AdEventHandler adEventHandler) {
        super(adEventHandler);
    }

    /**
     * Drops this instance's adId from the platform's loaded set, so a later load of the same
     * placement is not refused with -2009; does nothing when platform 12 is not a
     * VungleAdPlatform.
     */
    @Override
    public void release() {
        // 12 is the Vungle platform id
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(12);
        if (adPlatform instanceof VungleAdPlatform) {
            ((VungleAdPlatform) adPlatform).removeLoadedAdId(adId);
        }
    }

    /**
     * Same removal as release, called from the play callbacks once the ad ends.
     */
    public final void removeLoadedAdId() {
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(12);
        if (adPlatform instanceof VungleAdPlatform) {
            ((VungleAdPlatform) adPlatform).removeLoadedAdId(adId);
        }
    }

    /**
     * Non-bidding load. Both fields are written before the platform check, so show uses this adId
     * even if the load fails; clearing bidResponse sends show down the plain playAd path.
     */
    @Override
    public void loadAdWithExtras(String adId, Map<String, Object> extras) {

        this.adId = adId;
        this.bidResponse = "";

        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(12);
        if (adPlatform instanceof VungleAdPlatform) {

            VungleAdPlatform vungleAdPlatform = (VungleAdPlatform) adPlatform;
            // A placement already in the loaded set is reported as -2009 and no SDK request is
            // made; only release or an ad-end callback clears the entry.
            if (vungleAdPlatform.hasLoadedAdId(adId)) {
                reportLoadError(-2009, 0, "load interstitial exception, platformId = 12error : ad has loaded adId : " + adId);
                return;
            }

            AdLog.d("third","[Vungle] [插页] 开始加载，adId："+adId);
            // Inside these callbacks adId is the captured method parameter, not the field, so each
            // callback logs and records the id this call was made with.
            Vungle.loadAd(this.adId, new LoadAdCallback() {
                @Override
                public void onAdLoad(String placementReferenceId) {
                    AdLog.d("third","[Vungle] [插页] 加载成功，adId："+adId);
                    // The id is marked loaded only on success, so a failed load leaves it free for
                    // a retry.
                    vungleAdPlatform.addLoadedAdId(adId);
                    VungleInterstitialAd.this.reportCompleted();
                }

                @Override
                public void onError(String placementReferenceId, VungleException throwable) {
                    AdLog.d("third","[Vungle] [插页] 加载失败，adId："+adId
                            +" code："+throwable.getExceptionCode()
                            +" message："+throwable.getLocalizedMessage());
                    // The fixed -1001 is sent together with the SDK's own exception code and
                    // message, so the SDK's cause reaches the caller.
                    VungleInterstitialAd.this.reportLoadError(-1001, throwable.getExceptionCode(), throwable.getLocalizedMessage());
                }
            });
        } else {
            // A missing platform 12, or one of another type, yields -2006 and no SDK call.
            reportLoadError(-2006, 0, "load interstitial exception, platformId = 12error : adPlatform error adId : " + adId);
        }
    }

    /**
     * Bidding load. bidResponse2 is dereferenced before any check, so it must be non-null. The
     * stored token later makes show play with markup.
     */
    @Override
    public void loadAd(String adId, BidResponse2 bidResponse2) {

        this.adId = adId;
        this.bidResponse = bidResponse2.getBidToken();

        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(12);
        if (adPlatform instanceof VungleAdPlatform) {

            VungleAdPlatform vungleAdPlatform = (VungleAdPlatform) adPlatform;
            if (vungleAdPlatform.hasLoadedAdId(adId)) {
                reportLoadError(-2009, 0, "load interstitial exception, platformId = 12error : ad has loaded adId : " + adId);
                return;
            }

            AdLog.d("third","[Vungle] [插页] 开始加载，adId："+adId);

            AdConfig adConfig = new AdConfig();
            // The mute state is read at load time for the load config; show reads it again for
            // playback.
            adConfig.setMuted(AdSdkManager.getInstance().isMute());
            Vungle.loadAd(this.adId, bidResponse, adConfig, new LoadAdCallback() {
                @Override
                public void onAdLoad(String placementReferenceId) {
                    AdLog.d("third","[Vungle] [插页] 加载成功，adId："+adId);
                    vungleAdPlatform.addLoadedAdId(adId);
                    VungleInterstitialAd.this.reportCompleted();
                }

                @Override
                public void onError(String placementReferenceId, VungleException throwable) {
                    AdLog.d("third","[Vungle] [插页] 加载失败，adId："+adId
                            +" code："+throwable.getExceptionCode()
                            +" message："+throwable.getLocalizedMessage());
                    VungleInterstitialAd.this.reportLoadError(-1001, throwable.getExceptionCode(), throwable.getLocalizedMessage());
                }
            });
        } else {
            reportLoadError(-2006, 0, "load interstitial exception, platformId = 12error : adPlatform error adId : " + adId);
        }
    }

    /**
     * Builds a new config with orientation value 2 and the current mute state, then plays through
     * the path matching how the ad was loaded. It returns true in every case, and playback
     * problems surface later through reportShowError. shadowActivity is not used.
     */
    @Override
    public boolean show(ShadowActivity shadowActivity) {

        AdLog.d("third","[Vungle] [插页] 开始show，adId："+adId);

        AdConfig adConfig = new AdConfig();
        adConfig.setAdOrientation(2);
        adConfig.setMuted(AdSdkManager.getInstance().isMute());

        // TextUtils.isEmpty treats null and "" alike, so a null token from getBidToken also takes
        // the plain path.
        if (TextUtils.isEmpty(bidResponse)) {
            playAd(adConfig);
        } else {
            playAdWithMarkup(adConfig, bidResponse);
        }
        return true;
    }

    /**
     * Plays the stored adId without markup; here no parameter shadows adId, so the callbacks read
     * the field when they run.
     */
    public final void playAd(AdConfig adConfig) {
        Vungle.playAd(adId, adConfig, new PlayAdCallback() {
            @Override
            public void onAdStart(String placementReferenceId) {
                AdLog.d("third","[Vungle] [插页] show成功，adId："+adId);
                reportImpression();
                reportShowFailed();
            }

            @Override
            public void creativeId(String placementReferenceId) {
            }

            @Override
            public void onAdClick(String placementReferenceId) {
                AdLog.d("third","[Vungle] [插页] 点击，adId："+adId);
                reportClosed();
            }

            @Override
            public void onAdLeftApplication(String placementReferenceId) {
            }

            @Override
            public void onAdRewarded(String placementReferenceId) {
                //获奖
            }

            @Override
            public void onAdViewed(String placementReferenceId) {
            }

            // The adId is removed from the loaded set before reportShown, so reloading the
            // placement after close is not blocked by -2009.
            @Override
            public void onAdEnd(String placementReferenceId) {
                AdLog.d("third","[Vungle] [插页] 关闭，adId："+adId);
                removeLoadedAdId();
                reportShown();
            }

            // This end variant also frees the adId, so the slot is released whichever variant the
            // SDK delivers; only the single-argument form calls reportShown.
            @Override
            public void onAdEnd(String placementReferenceId, boolean completed, boolean isCTAClicked) {
                removeLoadedAdId();
            }

            @Override
            public void onError(String placementReferenceId, VungleException exception) {
                AdLog.d("third","[Vungle] [插页] show失败，adId："+adId
                        +" code："+exception.getExceptionCode()
                        +" message："+exception.getLocalizedMessage());
                // A show failure is reported as -4002 with the SDK code; the adId is not removed
                // here and stays in the loaded set.
                reportShowError(-4002, exception.getExceptionCode(), exception.getLocalizedMessage());
            }
        });
    }

    /**
     * Markup playback for bid-loaded ads. markUp is the stored bid token, sent with the same
     * placement id, and the callbacks do the same reporting as in playAd.
     */
    public final void playAdWithMarkup(AdConfig adConfig, String markUp) {
        Vungle.playAd(adId, markUp, adConfig, new PlayAdCallback() {
            @Override
            public void onAdStart(String placementReferenceId) {
                AdLog.d("third","[Vungle] [插页] show成功，adId："+adId);
                reportImpression();
                reportShowFailed();
            }

            @Override
            public void creativeId(String placementReferenceId) {
            }

            @Override
            public void onAdClick(String placementReferenceId) {
                AdLog.d("third","[Vungle] [插页] 点击，adId："+adId);
                reportClosed();
            }

            @Override
            public void onAdLeftApplication(String placementReferenceId) {
            }

            @Override
            public void onAdRewarded(String placementReferenceId) {
                //获奖
            }

            @Override
            public void onAdViewed(String placementReferenceId) {
            }

            @Override
            public void onAdEnd(String placementReferenceId) {
                AdLog.d("third","[Vungle] [插页] 关闭，adId："+adId);
                removeLoadedAdId();
                reportShown();
            }

            @Override
            public void onAdEnd(String placementReferenceId, boolean completed, boolean isCTAClicked) {
                removeLoadedAdId();
            }

            @Override
            public void onError(String placementReferenceId, VungleException exception) {
                AdLog.d("third","[Vungle] [插页] show失败，adId："+adId
                        +" code："+exception.getExceptionCode()
                        +" message："+exception.getLocalizedMessage());
                reportShowError(-4002, exception.getExceptionCode(), exception.getLocalizedMessage());
            }
        });
    }
}
