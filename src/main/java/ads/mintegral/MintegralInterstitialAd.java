/*
 * Loads and shows a Mintegral interstitial for the ad framework, either by unit id or from a bid
 * token. Both load paths pick the unit id, stop early if the platform is not a MintegralAdPlatform
 * or already holds a loaded ad for that id, then wrap a new SDK handler in
 * InterstitialHandlerHolder, attach the listener from createInterstitialListener and queue the
 * load on TaskExecutor. The listener adds the id to the platform's loaded-id set on success and
 * turns SDK events into framework reports; show, release and the failure and show callbacks remove
 * it again so the unit can be loaded anew.
 */
package ads.mintegral;

import android.content.Context;

import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.jalvator.ads.adapter.mintegral.MintegralAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AdPlatform;
import app.ad.platform.InterstitialAd2;
import app.lifecycle.ForegroundTracker;
import app.sdk.AdPlatformManager;
import app.sdk.AdSdkManager;
import app.task.TaskExecutor;
import app.util.CommonUtils;

import java.util.Map;

public class MintegralInterstitialAd extends InterstitialAd2<InterstitialHandlerHolder> {

    /**
     * Set by each load before the SDK load is queued, so show finds it even while loading is still
     * under way; release sets it back to null.
     */
    public InterstitialHandlerHolder handler;
    /**
     * Also the key in the platform's loaded-id set; the listener reads it at callback time through
     * getAdId.
     */
    public String adId = "";
    public static final String logTag = "r";

    public MintegralInterstitialAd(AdEventHandler adEventHandler) {
        super(adEventHandler);
    }

    @Override
    public void release() {
        // Frees the id so a later load of the same unit is not rejected as already loaded.
        removeLoadedAdId();
        if (this.handler != null) {
            this.handler = null;
        }
        // close a Mintegral ad activity that is still on top
        ShadowActivity topAdActivity = ForegroundTracker.getInstance().getTopAdActivity();
        // Matches by package name in the class name and skips activities already finishing, so
        // reportShown runs only when this call actually finishes one.
        if (topAdActivity != null && topAdActivity.getClass().getName().contains("com.mbridge.msdk") && !topAdActivity.isFinishing()) {
            topAdActivity.finish();
            reportShown();
        }
    }

    public final void removeLoadedAdId() {
        AdPlatform platform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.MINTEGRAL);
        if (platform instanceof MintegralAdPlatform) {
            ((MintegralAdPlatform) platform).removeLoadedAdId(this.adId);
        }
    }

    public final NewInterstitialListener createInterstitialListener() {
        return new NewInterstitialListener() {
            @Override
            public void onResourceLoadFail(MBridgeIds mBridgeIds, String errorMsg) {
                // Removing the id on a failed load lets the same unit be requested again.
                removeLoadedAdId();
                AdLog.d("third", "[Mtg] [插页] 加载失败，adId：" + getAdId(MintegralInterstitialAd.this) + " code：-1001 message：" + errorMsg);
                reportLoadError(-1001, -1, errorMsg);
            }

            @Override
            public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
                // Marks the unit as loaded so another load of the same id is refused with -2009
                // until it is shown, fails or is released.
                AdPlatform platform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.MINTEGRAL);
                if (platform instanceof MintegralAdPlatform) {
                    ((MintegralAdPlatform) platform).addLoadedAdId(getAdId(MintegralInterstitialAd.this));
                }
                AdLog.d("third", "[Mtg] [插页] 加载成功，adId：" + getAdId(MintegralInterstitialAd.this));
                reportCompleted();
            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String errorMsg) {
                removeLoadedAdId();
                AdLog.d("third", "[Mtg] [插页] 加载失败，adId：" + getAdId(MintegralInterstitialAd.this) + " code：-4002 message：" + errorMsg);
                // The error message joins the log tag, the SDK's unit id and the SDK message,
                // separated by " | ".
                reportShowError(-4001, -1, getLogTag() + " | adId = " + mBridgeIds.getUnitId() + " | " + errorMsg);
            }

            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                // The ad is now on screen, so its id leaves the loaded set right away rather than
                // at close.
                removeLoadedAd(MintegralInterstitialAd.this);
                AdLog.d("third", "[Mtg] [插页] show成功，adId：" + getAdId(MintegralInterstitialAd.this));
                reportImpression();
                reportShowFailed();
            }

            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                AdLog.d("third", "[Mtg] [插页] 关闭，adId：" + getAdId(MintegralInterstitialAd.this));
                reportShown();
            }

            @Override
            public void onAdClicked(MBridgeIds mBridgeIds) {
                AdLog.d("third", "[Mtg] [插页] 点击，adId：" + getAdId(MintegralInterstitialAd.this));
                reportClosed();
            }

            @Override
            public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {

            }
        };
    }

    @Override
    public void loadAdWithExtras(String adId, Map<String, Object> extraInfo) {
        // test mode loads a fixed test unit id
        if (CommonUtils.isTestAdnId(getSdk())) {
            this.adId = "462374";
        } else {
            this.adId = adId;
        }
        // The platform check comes first: a non-Mintegral platform gives -2006, and an id already
        // loaded and not yet shown gives -2009, both without creating a handler.
        AdPlatform platform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.MINTEGRAL);
        if (!(platform instanceof MintegralAdPlatform)) {
            reportLoadError(-2006, 0, "load interstitial exception, platformId = 14error : adPlatform error adId : " + this.adId);
            return;
        } else if (((MintegralAdPlatform) platform).hasLoadedAdId(this.adId)) {
            AdLog.d(logTag, " ad has loaded adId : " + this.adId);
            reportLoadError(-2009, 0, "load interstitial exception, platformId = 14error : ad has loaded adId : " + this.adId);
            return;
        }
        AdLog.d("third", "[Mtg] [插页] 开始加载，adId：" + this.adId);
        Context applicationContext = AdConfig2.getInstance().getApplicationContext();
        MBNewInterstitialHandler handler = new MBNewInterstitialHandler(applicationContext, "", this.adId);
        this.handler = new InterstitialHandlerHolder(handler);
        // The listener is attached before the load is queued on TaskExecutor.
        handler.setInterstitialVideoListener(createInterstitialListener());
        // Mute follows the global AdSdkManager setting at load time, passed as 1 when muted and 2
        // otherwise.
        if (AdSdkManager.getInstance().isMute()) {
            handler.playVideoMute(1);
        } else {
            handler.playVideoMute(2);
        }
        // The SDK load is submitted to TaskExecutor; its outcome arrives only through the
        // listener.
        TaskExecutor.getInstance().execute(() -> handler.load());
    }

    @Override
    public void loadAd(String adId, BidResponse2 response) {
        if (CommonUtils.isTestAdnId(getSdk())) {
            this.adId = "1542103";
        } else {
            this.adId = adId;
        }
        AdPlatform platform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.MINTEGRAL);
        if (!(platform instanceof MintegralAdPlatform)) {
            reportLoadError(-2006, 0, "load interstitial exception, platformId = 14error : adPlatform error adId : " + this.adId);
            return;
        } else if (((MintegralAdPlatform) platform).hasLoadedAdId(this.adId)) {
            AdLog.d(logTag, " ad has loaded adId : " + this.adId);
            reportLoadError(-2009, 0, "load interstitial exception, platformId = 14error : ad has loaded adId : " + this.adId);
            return;
        }
        AdLog.d("third", "[Mtg] [插页] 开始加载，adId：" + this.adId);
        Context applicationContext = AdConfig2.getInstance().getApplicationContext();
        MBBidNewInterstitialHandler handler = new MBBidNewInterstitialHandler(applicationContext, "", this.adId);
        this.handler = new InterstitialHandlerHolder(handler);
        handler.setInterstitialVideoListener(createInterstitialListener());
        if (AdSdkManager.getInstance().isMute()) {
            handler.playVideoMute(1);
        } else {
            handler.playVideoMute(2);
        }
        TaskExecutor.getInstance().execute(() -> handler.loadFromBid(response.getBidToken()));
    }

    @Override
    public boolean show(ShadowActivity activity) {
        // Removes the id before showing, so the unit counts as no longer loaded even if no show
        // callback arrives.
        removeLoadedAdId();
        AdLog.d("third", "[Mtg] [插页] 开始调用show，adId：" + this.adId);
        if (this.handler != null) {
            AdLog.d("third", "[Mtg] [插页] 开始show，adId：" + this.adId);
            this.handler.show();
            // True only means a handler existed and show was asked for; a failure to display comes
            // later through onShowFail.
            return true;
        }
        return false;
    }

    public static String getLogTag() {
        return logTag;
    }

    public static void removeLoadedAd(MintegralInterstitialAd mintegralInterstitialAd) {
        mintegralInterstitialAd.removeLoadedAdId();
    }

    public static String getAdId(MintegralInterstitialAd mintegralInterstitialAd) {
        return mintegralInterstitialAd.adId;
    }
}
