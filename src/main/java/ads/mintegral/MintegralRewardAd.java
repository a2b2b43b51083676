/*
 * Adapts MBridge reward videos to RewardedAd2, keeping a record of loaded unit ids in
 * MintegralAdPlatform. Both load paths first check that the registered platform is a
 * MintegralAdPlatform and that the id is not already marked loaded, reporting -2006 or -2009
 * otherwise. They then build a plain or bid handler, wrap it in rewardWrapper, set mute and
 * reward-plus options and the listener, and queue the load on TaskExecutor. A successful video
 * load marks adId; release, show, load failure, ad display and show failure unmark it. A second
 * load of an id is therefore refused while an earlier one stays marked.
 */
package ads.mintegral;

import android.content.Context;

import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.jalvator.ads.adapter.mintegral.MintegralAdPlatform;
import com.jalvator.ads.adapter.mintegral.manager.MBridgeSDKManager;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AdPlatform;
import app.ad.platform.RewardedAd2;
import app.sdk.AdPlatformManager;
import app.sdk.AdSdkManager;
import app.util.CommonUtils;

import app.task.TaskExecutor;

import java.util.Map;

public class MintegralRewardAd extends RewardedAd2<RewardVideoWrapper> {

    /**
     * Used as a log tag and as the prefix of show-failure messages.
     */
    public static final String TAG = "y";

    public RewardVideoWrapper rewardWrapper;
    /**
     * Set by each load after any test-id swap; the loaded-id record, release and every log line
     * use this value.
     */
    public String adId;

    public MintegralRewardAd(AdEventHandler eventHandler) {
        super(eventHandler);
    }

    @Override
    public void release() {
        // Unmarking runs first and outside the try; only the SDK cleanup below is wrapped, and any
        // failure in it is swallowed.
        removeFromLoadedAds();
        try {
            MBridgeSDKManager.getInstance().removeHandlers(adId);
            if (rewardWrapper != null) {
                rewardWrapper.setListener(null);
                rewardWrapper = null;
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void loadAdWithExtras(String adId, Map<String, Object> extras) {
        // Under a test network the caller's id is replaced by a fixed test unit id, and that
        // replaced id is what gets stored and checked.
        if (CommonUtils.isTestAdnId(getSdk())) {
            adId = "462372";
        }
        this.adId = adId;
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.MINTEGRAL);
        // If the platform is missing or of another type, the load fails at once with -2006 and no
        // handler is created.
        if (!(adPlatform instanceof MintegralAdPlatform)) {
            reportLoadError(-2006,
                    0,
                    "load reward exception, platformId = 14error : adPlatform error adId : " + adId);
            return;
        }
        MintegralAdPlatform mintegralAdPlatform = (MintegralAdPlatform) adPlatform;
        // An id already marked loaded, by this instance or another, is refused with -2009 instead
        // of being loaded again.
        if (mintegralAdPlatform.hasLoadedAdId(adId)) {
            AdLog.d(TAG, " ad has loaded adId : " + adId);

            reportLoadError(-2009,
                    0,
                    "load reward exception, platformId = 14error : ad has loaded adId : " + adId);
            return;
        }
        AdLog.d("third", "[Mtg] [激励] 开始加载，adId：" + adId);
        Context context = AdConfig2.getInstance().getApplicationContext();
        MBRewardVideoHandler mbRewardVideoHandler = new MBRewardVideoHandler(context, "", adId);
        rewardWrapper = new RewardVideoWrapper(mbRewardVideoHandler);
        // The app's mute flag maps to 1 when muted and 2 otherwise.
        mbRewardVideoHandler.playVideoMute(AdSdkManager.getInstance().isMute() ? 1 : 2);
        mbRewardVideoHandler.setRewardVideoListener(createRewardListener());
        mbRewardVideoHandler.setRewardPlus(true);
        // Handler, options and listener are all set before the load is queued on the executor.
        TaskExecutor.getInstance().execute(() -> mbRewardVideoHandler.load());
    }

    @Override
    public void loadAd(String adId, BidResponse2 adResponse) {
        if (CommonUtils.isTestAdnId(getSdk())) {
            adId = "1542101";
        }
        this.adId = adId;
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.MINTEGRAL);
        if (!(adPlatform instanceof MintegralAdPlatform)) {
            reportLoadError(-2006,
                    0,
                    "load reward exception, platformId = 14error : adPlatform error adId : " + adId);
            return;
        }
        MintegralAdPlatform mintegralAdPlatform = (MintegralAdPlatform) adPlatform;
        if (mintegralAdPlatform.hasLoadedAdId(adId)) {
            AdLog.d(TAG, " ad has loaded adId : " + adId);

            reportLoadError(-2009,
                    0,
                    "load reward exception, platformId = 14error : ad has loaded adId : " + adId);
            return;
        }
        AdLog.d("third", "[Mtg] [激励] 开始加载，adId：" + adId);
        Context context = AdConfig2.getInstance().getApplicationContext();
        MBBidRewardVideoHandler bidHandler = new MBBidRewardVideoHandler(context, "", adId);
        rewardWrapper = new RewardVideoWrapper(bidHandler);
        bidHandler.playVideoMute(AdSdkManager.getInstance().isMute() ? 1 : 2);
        bidHandler.setRewardVideoListener(createRewardListener());
        bidHandler.setRewardPlus(true);
        // The bid path selects the ad by the auction token; the checks and setup before it match
        // loadAdWithExtras.
        TaskExecutor.getInstance().execute(() -> bidHandler.loadFromBid(adResponse.getBidToken()));
    }

    @Override
    public boolean show(ShadowActivity activity) {
        // Unmarked before the readiness check, so even a show that returns false frees the id for
        // a new load.
        removeFromLoadedAds();
        AdLog.d("third", "[Mtg] [激励] 开始调用show，adId：" + adId);
        if (rewardWrapper == null) {
            return false;
        }

        if (rewardWrapper.isReady()) {
            AdLog.d("third", "[Mtg] [插页] 开始show，adId：" + adId);
            rewardWrapper.showAd();
            return true;
        }
        return false;
    }

    /**
     * Does nothing when the registered platform is not a MintegralAdPlatform.
     */
    public final void removeFromLoadedAds() {
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.MINTEGRAL);
        if (adPlatform instanceof MintegralAdPlatform) {
            ((MintegralAdPlatform) adPlatform).removeLoadedAdId(adId);
        }
    }

    public final RewardVideoListener createRewardListener() {
        return new RewardVideoListener() {
            @Override
            public void onLoadSuccess(MBridgeIds mBridgeIds) {
            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
                // The id is marked only after the video has loaded; this mark is what later loads
                // check against.
                AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.MINTEGRAL);
                if (adPlatform instanceof MintegralAdPlatform) {
                    ((MintegralAdPlatform) adPlatform).addLoadedAdId(getAdId(MintegralRewardAd.this));
                }

                AdLog.d("third", "[Mtg] [激励] 加载成功，adId：" + getAdId(MintegralRewardAd.this));
                reportCompleted();
            }

            @Override
            public void onVideoLoadFail(MBridgeIds mBridgeIds, String errorMsg) {
                // A failed load unmarks the id, so a retry is not refused with -2009.
                cleanupLoadedAd(MintegralRewardAd.this);
                AdLog.d("third", "[Mtg] [激励] 加载失败，adId：" + getAdId(MintegralRewardAd.this) + " code：-1001 message：" + errorMsg);
                reportLoadError(-1001, -1, errorMsg);
            }

            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                // Once the ad is on screen, its id is freed for the next load.
                cleanupLoadedAd(MintegralRewardAd.this);
                AdLog.d("third", "[Mtg] [激励] show成功，adId：" + getAdId(MintegralRewardAd.this));
                reportImpression();
                reportShowFailed();
            }

            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                // A null rewardInfo counts as an incomplete view and gives event code 0.
                if (rewardInfo != null && rewardInfo.isCompleteView()) {
                    AdLog.d("third", "[Mtg] [激励] 获奖，adId：" + getAdId(MintegralRewardAd.this));
                    reportEventCode(1);
                } else {
                    reportEventCode(0);
                }
                AdLog.d("third", "[Mtg] [激励] 关闭，adId：" + getAdId(MintegralRewardAd.this));
                reportShown();
            }

            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {
            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {
            }

            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String errorMsg) {
                // A failed show also unmarks the id before the -4002 error is reported.
                cleanupLoadedAd(MintegralRewardAd.this);
                AdLog.d("third", "[Mtg] [激励] 加载失败，adId：" + getAdId(MintegralRewardAd.this) + " code：-4002 message：" + errorMsg);

                // The message is "y | <sdk message> = null". For example, errorMsg = "timeout" gives
                // "y | timeout = null".
                reportShowError(-4002,
                        0,
                        getTag() + " | " + errorMsg + " = null");

            }

            @Override
            public void onVideoAdClicked(MBridgeIds mBridgeIds) {
                reportClosed();
            }
        };
    }

    /**
     * Static helper the listener uses to unmark this ad's id.
     */
    public static void cleanupLoadedAd(MintegralRewardAd mintegralRewardAd) {
        mintegralRewardAd.removeFromLoadedAds();
    }

    public static String getAdId(MintegralRewardAd mintegralRewardAd) {
        return mintegralRewardAd.adId;
    }

    public static String getTag() {
        return TAG;
    }

}
