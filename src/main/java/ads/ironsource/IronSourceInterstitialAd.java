/*
 * Loads and shows IronSource demand-only interstitials for one placement id at a time,
 * coordinating through the IronAdPlatform that AdPlatformManager returns for the IRON id.
 * loadAdWithExtras checks that platform and the activity, refuses a placement already marked
 * loaded, registers a per-placement listener on the platform and then starts the SDK load. The
 * listener marks the id loaded on success and clears the mark on load failure, show failure or
 * close. show relies on the SDK's readiness check, and release drops both the loaded mark and the
 * listener.
 */
package ads.ironsource;

import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.jalvator.ads.adapter.iron.IronAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.platform.AdEventHandler;
import app.ad.platform.AdPlatform;
import app.ad.platform.InterstitialAd2;
import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.sdk.AdPlatformManager;

import java.util.Map;

public class IronSourceInterstitialAd extends InterstitialAd2<String> {

    /**
     * Simple class name, prefixed to the message of every show error this wrapper reports.
     */
    public final String tag = IronSourceInterstitialAd.class.getSimpleName();

    /**
     * Placement id of the latest load; show, release and clearLoadedAdId all act on this value, so
     * a later load on the same object retargets them.
     */
    public String adId = "";

    public IronSourceInterstitialAd(AdEventHandler adEvent) {
        super(adEvent);
    }

    @Override
    public void release() {
        // 7 is the IronSource platform id
        AdPlatform temp = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.IRON);
        // When the IRON entry is missing or of another type, release does nothing.
        if (temp instanceof IronAdPlatform) {
            IronAdPlatform adPlatform = (IronAdPlatform) temp;
            adPlatform.removeLoadedAdId(adId);
            adPlatform.removeInterstitialListener(adId);
        }
    }

    /**
     * The bid-response overload has an empty body; loading goes through loadAdWithExtras.
     */
    @Override
    public void loadAd(String adId, BidResponse2 bidConfig) {

    }

    @Override
    public void loadAdWithExtras(String adPlacementId, Map<String, Object> extraMap) {
        adId = adPlacementId;
        AdLog.d("third", "[Ironsource] [插页] 开始加载，adId：" + adId);
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.IRON);
        // A missing or mistyped IRON platform fails the load at once with -2007 and -1 in the SDK
        // slot, before any activity check or SDK call.
        if (!(adPlatform instanceof IronAdPlatform)) {
            reportLoadError(-2007, -1, "IronInterstitial : adPlatform error");
            return;
        }
        ShadowActivity activity = AdConfig2.getInstance().getActivity();
        if (activity != null) {
            adId = adPlacementId;
            // A placement already marked loaded on the platform is rejected with -2009: if
            // placement p1 loaded and has not yet closed, failed or been released, a second load
            // of p1 fails immediately instead of reaching the SDK.
            if (((IronAdPlatform) adPlatform).hasLoadedAdId(adId)) {
                reportLoadError(-2009, 0, "load interstitial exception, platformId = 7error : ad has loaded adId : " + adId);
                return;
            }
            ((IronAdPlatform) adPlatform).addInterstitialListener(adId, new ISDemandOnlyInterstitialListener() {
                @Override
                public void onInterstitialAdReady(String s) {
                    AdLog.d("third", "[Ironsource] [插页] 加载成功，adId：" + adPlacementId);
                    ((IronAdPlatform) adPlatform).addLoadedAdId(adPlacementId);
                    reportCompleted();
                }

                @Override
                public void onInterstitialAdLoadFailed(String s, IronSourceError ironSourceError) {
                    // The mark is cleared before reporting, so the same placement can be loaded
                    // again after a failed attempt.
                    clearLoadedAdId();
                    AdLog.d("third", "[Ironsource] [插页] 加载失败，adId：" + adPlacementId + " code：" + ironSourceError.getErrorCode() + " message：" + ironSourceError.getErrorMessage());
                    reportLoadError(-1001, ironSourceError.getErrorCode(), ironSourceError.getErrorMessage());
                }

                @Override
                public void onInterstitialAdOpened(String s) {
                    AdLog.d("third", "[Ironsource] [插页] show成功，adId：" + adPlacementId);
                    reportImpression();
                    reportShowFailed();
                }

                @Override
                public void onInterstitialAdClosed(String s) {
                    AdLog.d("third", "[Ironsource] [插页] 关闭，adId：" + adPlacementId);
                    clearLoadedAdId();
                    reportShown();
                }

                @Override
                public void onInterstitialAdShowFailed(String s, IronSourceError error) {
                    clearLoadedAdId();
                    // With a null error only the loaded mark is cleared and no show error is
                    // reported.
                    if (error != null) {
                        AdLog.d("third", "[Ironsource] [插页] show失败，adId：" + adPlacementId + " code：" + error.getErrorCode() + " message：" + OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getMsg());
                        // -4001 goes first with the SDK code; the message joins tag, placement id
                        // and SDK text, for example IronSourceInterstitialAd | adId = p1 |
                        // followed by the SDK message.
                        reportShowError(-4001, error.getErrorCode(), tag + " | adId = " + adPlacementId + " | " + error.getErrorMessage());
                    }
                }

                @Override
                public void onInterstitialAdClicked(String s) {
                    AdLog.d("third", "[Ironsource] [插页] 点击，adId：" + adPlacementId);
                    reportClosed();
                }
            });
            IronSource.loadISDemandOnlyInterstitial(activity, adId);
        } else {
            // No listener is registered on this path, so nothing needs removing before the error
            // is reported.
            AdLog.d("third", "[Ironsource] [插页] 加载失败，adId：" + adId + " code：" + OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getCode() + " message：" + OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getMsg());
            reportLoadError(OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getCode(), -1, OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getMsg());
        }

    }

    @Override
    public boolean show(ShadowActivity mActivity) {
        AdLog.d("third", "[Ironsource] [插页] 开始调用show，adId：" + adId);
        // Requires both a non-empty adId, meaning load ran, and the SDK's readiness for that id;
        // false means nothing was shown. mActivity is not used, since the demand-only show call
        // takes only the placement id.
        if (!TextUtils.isEmpty(adId) && IronSource.isISDemandOnlyInterstitialReady(adId)) {
            AdLog.d("third", "[Ironsource] [插页] 开始show，adId：" + adId);
            IronSource.showISDemandOnlyInterstitial(adId);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clears only the loaded mark for the current adId and leaves the listener registered; release
     * is the method that removes both.
     */
    public final void clearLoadedAdId() {
        AdPlatform temp = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.IRON);
        if (temp instanceof IronAdPlatform) {
            IronAdPlatform adPlatform = (IronAdPlatform) temp;
            adPlatform.removeLoadedAdId(adId);
        }
    }


}
