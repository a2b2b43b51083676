/*
 * Adapts the Vungle SDK to the RewardedAd2 contract. A load looks up the platform registered under
 * id 12 and refuses an adId already in its loaded set. Otherwise it fetches the placement plainly
 * or with a bid token, and a successful load adds the id to that set. show then plays through the
 * markup or plain path depending on whether a token was stored. A reward grant is forwarded as
 * event code 1, and the end callbacks free the adId for reloading. adId and bidResponse carry
 * state from load to show, so show relies on a prior load on this instance.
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
import app.ad.platform.RewardedAd2;
import app.sdk.AdPlatformManager;
import app.sdk.AdSdkManager;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;

import java.util.Map;

public class VungleRewardedAd extends RewardedAd2<Void> {

    /**
     * Placement id from the latest load; show, the play methods and both removal methods read it.
     */
    public String adId;
    /**
     * Bid token from the latest loadAd, emptied by loadAdWithExtras; show chooses playAdWithMarkup
     * only when it is non-empty.
     */
    public String bidResponse = "";

    public VungleRewardedAd(AdEventHandler adEventHandler) {
        super(adEventHandler);
    }

    /**
     * Removes this instance's adId from the platform's loaded set so the placement can be loaded
     * again without -2009; skipped when platform 12 is not a VungleAdPlatform.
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
     * The same removal as release, used by the end callbacks of playback.
     */
    public final void removeLoadedAdId() {
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(12);
        if (adPlatform instanceof VungleAdPlatform) {
            ((VungleAdPlatform) adPlatform).removeLoadedAdId(adId);
        }
    }

    /**
     * Non-bidding load. The fields are set before the platform check; clearing bidResponse makes
     * show call playAd.
     */
    @Override
    public void loadAdWithExtras(String adId, Map<String, Object> extras) {

        this.adId = adId;
        this.bidResponse = "";

        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(12);
        if (adPlatform instanceof VungleAdPlatform) {

            VungleAdPlatform vungleAdPlatform = (VungleAdPlatform) adPlatform;
            // A duplicate adId gets -2009 and no SDK call; the entry is removed only by release or
            // an ad-end callback.
            if (vungleAdPlatform.hasLoadedAdId(adId)) {
                reportLoadError(-2009, 0, "load interstitial exception, platformId = 12error : ad has loaded adId : " + adId);
                return;
            }
            AdLog.d("third","[Vungle] [激励] 开始加载，adId："+adId);
            // The callbacks capture the adId parameter, so they record and log the id passed to
            // this call.
            Vungle.loadAd(this.adId, new LoadAdCallback() {
                @Override
                public void onAdLoad(String placementReferenceId) {
                    AdLog.d("third","[Vungle] [激励] 加载成功，adId："+adId);
                    // The id joins the loaded set only on success; after onError it stays free for
                    // another attempt.
                    vungleAdPlatform.addLoadedAdId(adId);
                    VungleRewardedAd.this.reportCompleted();
                }

                @Override
                public void onError(String placementReferenceId, VungleException throwable) {
                    AdLog.d("third","[Vungle] [激励] 加载失败，adId："+adId
                            +" code："+throwable.getExceptionCode()
                            +" message："+throwable.getLocalizedMessage());
                    // -1001 marks an SDK load failure, and the SDK code and message go along with
                    // it.
                    VungleRewardedAd.this.reportLoadError(-1001, throwable.getExceptionCode(), throwable.getLocalizedMessage());
                }
            });
        } else {
            // An absent or differently typed platform 12 gives -2006 without calling the SDK.
            reportLoadError(-2006, 0, "load interstitial exception, platformId = 12error : adPlatform error adId : " + adId);
        }
    }

    /**
     * Bidding load. getBidToken is called before any check, so bidResponse2 must be non-null. The
     * token is kept for show's markup path and also passed to the SDK load together with a
     * muted-or-not config.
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

            AdLog.d("third","[Vungle] [激励] 开始加载，adId："+adId);

            AdConfig adConfig = new AdConfig();
            // The mute state is read now for loading and read again in show for playback.
            adConfig.setMuted(AdSdkManager.getInstance().isMute());
            Vungle.loadAd(this.adId, bidResponse, adConfig, new LoadAdCallback() {
                @Override
                public void onAdLoad(String placementReferenceId) {
                    AdLog.d("third","[Vungle] [激励] 加载成功，adId："+adId);
                    vungleAdPlatform.addLoadedAdId(adId);
                    VungleRewardedAd.this.reportCompleted();
                }

                @Override
                public void onError(String placementReferenceId, VungleException throwable) {
                    AdLog.d("third","[Vungle] [激励] 加载失败，adId："+adId
                            +" code："+throwable.getExceptionCode()
                            +" message："+throwable.getLocalizedMessage());
                    VungleRewardedAd.this.reportLoadError(-1001, throwable.getExceptionCode(), throwable.getLocalizedMessage());
                }
            });
        } else {
            reportLoadError(-2006, 0, "load interstitial exception, platformId = 12error : adPlatform error adId : " + adId);
        }
    }

    /**
     * Builds a new config with orientation value 2 and the current mute state, then plays through
     * the path matching the load. It returns true whatever happens afterwards; failures come later
     * through reportShowError. shadowActivity is unused.
     */
    @Override
    public boolean show(ShadowActivity shadowActivity) {
        AdLog.d("third","[Vungle] [激励] 开始show，adId："+adId);
        AdConfig adConfig = new AdConfig();
        adConfig.setAdOrientation(2);
        adConfig.setMuted(AdSdkManager.getInstance().isMute());

        // isEmpty is true for both null and "", so a null token also falls back to playAd.
        if (TextUtils.isEmpty(bidResponse)) {
            playAd(adConfig);
        } else {
            playAdWithMarkup(adConfig, bidResponse);
        }
        return true;
    }

    /**
     * Plain playback of the stored adId; the callbacks read the field when they fire.
     */
    public final void playAd(AdConfig adConfig) {
        Vungle.playAd(adId, adConfig, new PlayAdCallback() {
            @Override
            public void onAdStart(String placementReferenceId) {
                AdLog.d("third","[Vungle] [激励] show成功，adId："+adId);
                reportImpression();
                reportShowFailed();
            }

            @Override
            public void creativeId(String placementReferenceId) {
            }

            @Override
            public void onAdClick(String placementReferenceId) {
                AdLog.d("third","[Vungle] [激励] 点击，adId："+adId);
                reportClosed();
            }

            @Override
            public void onAdLeftApplication(String placementReferenceId) {
            }

            @Override
            public void onAdRewarded(String placementReferenceId) {
                //获奖
                AdLog.d("third","[Vungle] [激励] 获奖，adId："+adId);
                // The reward grant is forwarded as event code 1.
                reportEventCode(1);
            }

            @Override
            public void onAdViewed(String placementReferenceId) {
            }

            @Override
            public void onAdEnd(String placementReferenceId) {
                AdLog.d("third","[Vungle] [激励] 关闭，adId："+adId);
                // The adId leaves the loaded set before reportShown, so reloading after close is
                // not refused with -2009.
                removeLoadedAdId();
                reportShown();
            }

            // This end variant also frees the adId, so either variant releases the slot; only the
            // single-argument form calls reportShown.
            @Override
            public void onAdEnd(String placementReferenceId, boolean completed, boolean isCTAClicked) {
                removeLoadedAdId();
            }

            @Override
            public void onError(String placementReferenceId, VungleException exception) {
                AdLog.d("third","[Vungle] [激励] show失败，adId："+adId
                        +" code："+exception.getExceptionCode()
                        +" message："+exception.getLocalizedMessage());
                // A show error becomes -4002 with the SDK code, and the adId stays marked as
                // loaded.
                reportShowError(-4002, exception.getExceptionCode(), exception.getLocalizedMessage());
            }
        });
    }

    /**
     * Markup playback for bid-loaded ads, using the stored token as markUp with the same placement
     * id. Its callbacks, the reward included, report exactly as playAd's do.
     */
    public final void playAdWithMarkup(AdConfig adConfig, String markUp) {
        Vungle.playAd(adId, markUp, adConfig, new PlayAdCallback() {
            @Override
            public void onAdStart(String placementReferenceId) {
                AdLog.d("third","[Vungle] [激励] show成功，adId："+adId);
                reportImpression();
                reportShowFailed();
            }

            @Override
            public void creativeId(String placementReferenceId) {
            }

            @Override
            public void onAdClick(String placementReferenceId) {
                AdLog.d("third","[Vungle] [激励] 点击，adId："+adId);
                reportClosed();
            }

            @Override
            public void onAdLeftApplication(String placementReferenceId) {
            }

            @Override
            public void onAdRewarded(String placementReferenceId) {
                //获奖
                AdLog.d("third","[Vungle] [激励] 获奖，adId："+adId);
                // The reward is forwarded as event code 1, as on the plain path.
                reportEventCode(1);
            }

            @Override
            public void onAdViewed(String placementReferenceId) {
            }

            @Override
            public void onAdEnd(String placementReferenceId) {
                AdLog.d("third","[Vungle] [激励] 关闭，adId："+adId);
                removeLoadedAdId();
                reportShown();
            }

            @Override
            public void onAdEnd(String placementReferenceId, boolean completed, boolean isCTAClicked) {
                removeLoadedAdId();
            }

            @Override
            public void onError(String placementReferenceId, VungleException exception) {
                AdLog.d("third","[Vungle] [激励] show失败，adId："+adId
                        +" code："+exception.getExceptionCode()
                        +" message："+exception.getLocalizedMessage());
                reportShowError(-4002, exception.getExceptionCode(), exception.getLocalizedMessage());
            }
        });
    }
}
