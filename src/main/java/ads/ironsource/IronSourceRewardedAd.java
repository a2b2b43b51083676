/*
 * Loads and shows IronSource demand-only rewarded videos for one placement id at a time through
 * the IronAdPlatform that AdPlatformManager returns for the IRON id. loadAdWithExtras verifies
 * that platform and the activity, rejects a placement already marked loaded, registers a
 * per-placement listener on the platform, then starts the SDK load. The listener marks the id
 * loaded on success, clears the mark on load failure, show failure or close, and reports event
 * code 1 when the SDK grants the reward. show depends on the SDK's availability check, and release
 * removes the listener and the loaded mark.
 */
package ads.ironsource;

import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.jalvator.ads.adapter.iron.IronAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.platform.AdEventHandler;
import app.ad.platform.AdPlatform;
import app.ad.platform.RewardedAd2;
import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.sdk.AdPlatformManager;

import java.util.Map;

public class IronSourceRewardedAd extends RewardedAd2<Object> {

    /**
     * Simple class name, placed at the start of each reported show-error message.
     */
    public final String tag = IronSourceRewardedAd.class.getSimpleName();

    /**
     * Placement id of the latest load; show, release and clearLoadedAdId all read this field, so
     * loading a new placement on the same object redirects them to it.
     */
    public String adId = "";

    public IronSourceRewardedAd(AdEventHandler adEvent) {
        super(adEvent);
    }

    @Override
    public void release() {
        // 7 is the IronSource platform id
        AdPlatform temp = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.IRON);
        // When the IRON entry is absent or not an IronAdPlatform, release leaves everything as it
        // is.
        if (temp instanceof IronAdPlatform) {
            IronAdPlatform adPlatform = (IronAdPlatform) temp;
            adPlatform.removeRewardedListener(adId);
            adPlatform.removeLoadedAdId(adId);
        }
    }

    /**
     * The bid-response overload has an empty body; loading runs through loadAdWithExtras.
     */
    @Override
    public void loadAd(String adId, BidResponse2 bidConfig) {

    }

    @Override
    public void loadAdWithExtras(String adPlacementId, Map<String, Object> extraMap) {
        adId = adPlacementId;
        AdLog.d("third", "[Ironsource] [激励] 开始加载，adId：" + adId);
        AdPlatform temp = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.IRON);
        // A missing or mistyped platform ends the load with -2007 and -1 in the SDK slot, before
        // the activity is even looked up.
        if (!(temp instanceof IronAdPlatform)) {
            reportLoadError(-2007, -1, "IronReward : adPlatform error");
            return;
        }
        // Cast once into a local so the anonymous listener below can capture it and call
        // addLoadedAdId directly.
        IronAdPlatform adPlatform = (IronAdPlatform) temp;
        ShadowActivity activity = AdConfig2.getInstance().getActivity();
        if (activity != null) {
            adId = adPlacementId;
            // Loaded marks live on the shared platform, so if placement p1 is loaded and not yet
            // closed, failed or released, another load of p1 fails here with -2009 without calling
            // the SDK.
            if (adPlatform.hasLoadedAdId(adId)) {
                reportLoadError(-2009, 0, "load interstitial exception, platformId = 7error : ad has loaded adId : " + adId);
                return;
            }
            // Registered under the placement id before the SDK load is requested. Callbacks log
            // and mark with adPlacementId captured from this call, whereas clearLoadedAdId uses
            // the adId field that a later load can overwrite.
            adPlatform.addRewardedListener(adId, new ISDemandOnlyRewardedVideoListener() {
                @Override
                public void onRewardedVideoAdLoadSuccess(String s) {
                    AdLog.d("third", "[Ironsource] [激励] 加载成功，adId：" + adPlacementId);
                    // Setting the mark here is what blocks a repeat load of the same placement
                    // until a failure, close or release clears it.
                    adPlatform.addLoadedAdId(adPlacementId);
                    reportCompleted();
                }

                @Override
                public void onRewardedVideoAdLoadFailed(String s, IronSourceError ironSourceError) {
                    // Clearing before the error report allows the same placement to be requested
                    // again after a failed load.
                    clearLoadedAdId();
                    AdLog.d("third", "[Ironsource] [激励] 加载失败，adId：" + adPlacementId + " code：" + ironSourceError.getErrorCode() + " message：" + ironSourceError.getErrorMessage());
                    reportLoadError(-1001, ironSourceError.getErrorCode(), ironSourceError.getErrorMessage());
                }

                @Override
                public void onRewardedVideoAdOpened(String s) {
                    AdLog.d("third", "[Ironsource] [激励] show成功，adId：" + adPlacementId);
                    reportImpression();
                    reportShowFailed();
                }

                @Override
                public void onRewardedVideoAdClosed(String s) {
                    AdLog.d("third", "[Ironsource] [激励] 关闭，adId：" + adPlacementId);
                    clearLoadedAdId();
                    reportShown();
                }

                @Override
                public void onRewardedVideoAdShowFailed(String s, IronSourceError error) {
                    clearLoadedAdId();
                    // A null error clears the loaded mark but reports no show error.
                    if (error != null) {
                        AdLog.d("third", "[Ironsource] [激励] show失败，adId：" + adPlacementId + " code：" + error.getErrorCode() + " message：" + OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getMsg());
                        // -4001 goes first with the SDK code; the message reads, for example,
                        // IronSourceRewardedAd | adId = p1 | followed by the SDK's message.
                        reportShowError(-4001, error.getErrorCode(), tag + " | adId = " + adPlacementId + " | " + error.getErrorMessage());
                    }
                }

                @Override
                public void onRewardedVideoAdRewarded(String s) {
                    AdLog.d("third", "[Ironsource] [激励] 获奖，adId：" + adPlacementId);
                    // The reward callback passes event code 1 to the handler and does not touch
                    // the loaded mark; the mark is cleared only on close, failure or release.
                    reportEventCode(1);
                }

                @Override
                public void onRewardedVideoAdClicked(String s) {
                    AdLog.d("third", "[Ironsource] [激励] 点击，adId：" + adPlacementId);
                    reportClosed();
                }
            });
            IronSource.loadISDemandOnlyRewardedVideo(activity, adId);
        } else {
            // This path registers no listener, so nothing on the platform needs undoing before the
            // error is reported.
            AdLog.d("third", "[Ironsource] [激励] 加载失败，adId：" + adId + " code：" + OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getCode() + " message：" + OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getMsg());
            reportLoadError(OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getCode(), -1, OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getMsg());
        }
    }


    @Override
    public boolean show(ShadowActivity mActivity) {
        AdLog.d("third", "[Ironsource] [激励] 开始调用show，adId：" + adId);
        // Needs a non-empty adId, which only a prior load sets, and the SDK reporting the video
        // available; false means nothing was shown. mActivity goes unused because the demand-only
        // show call takes only the placement id.
        if (!TextUtils.isEmpty(adId) && IronSource.isISDemandOnlyRewardedVideoAvailable(adId)) {
            AdLog.d("third", "[Ironsource] [激励] 开始show，adId：" + adId);
            IronSource.showISDemandOnlyRewardedVideo(adId);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes just the loaded mark for the current adId and keeps the listener registered; release
     * is what removes the listener as well.
     */
    public final void clearLoadedAdId() {
        AdPlatform temp = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.IRON);
        if (temp instanceof IronAdPlatform) {
            IronAdPlatform adPlatform = (IronAdPlatform) temp;
            adPlatform.removeLoadedAdId(adId);
        }
    }
}
