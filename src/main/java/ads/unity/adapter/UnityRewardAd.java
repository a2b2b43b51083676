/*
 * Loads and shows a Unity rewarded video for one placement and turns SDK callbacks into reports on
 * the base class. Both load methods store adId, check the shared Unity platform object, refuse a
 * placement it already marks as loaded, and add the id to that set on success. release, a failed
 * show and the end of a show remove the id again. The bidding load also tags the ad with a random
 * objectId, and show sends that objectId back when it is set. A load has to report completion
 * before show is called.
 */
package ads.unity.adapter;

import com.jalvator.ads.adapter.unity.UnityAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.ads.UnityAdsShowOptions;

import app.ad.bid.BidResponse2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AdPlatform;
import app.ad.platform.RewardedAd2;
import app.sdk.AdPlatformManager;

import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

/**
 * 激励视频广告
 */
public class UnityRewardAd extends RewardedAd2<Nullable> {
    /**
     * Only read through getTag, which puts it into the show error message.
     */
    public final String TAG = UnityRewardAd.class.getSimpleName();
    /**
     * Placement id of the latest load; it stays empty until a load method runs, and show and
     * removeLoadedId use whatever value it holds at that moment.
     */
    public String adId = "";
    /**
     * Empty means a plain load with no bid, so show calls the SDK without show options; a
     * non-empty value comes from the bidding load.
     */
    public String objectId = "";

    public UnityRewardAd(AdEventHandler adEventHandler) {
        super(adEventHandler);
    }

    @Override
    public void release() {
        // Releasing only clears this placement from the platform's loaded set; this class holds no
        // SDK object of its own.
        removeLoadedId();
    }

    public final void removeLoadedId() {
        // Looks up the shared platform on every call; if it is not a UnityAdPlatform, nothing is
        // removed and no error is raised.
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.UNITY_ADS);
        if (adPlatform instanceof UnityAdPlatform) {
            ((UnityAdPlatform) adPlatform).removeLoadedAdId(adId);
        }
    }

    @Override
    public void loadAdWithExtras(String adId, Map<String, Object> extras) {
        this.adId = adId;
        AdLog.d("third",   "[Unity] [激励] " + "开始加载，adId：" + adId);

        // Cleared so a show after this plain load does not reuse an objectId left by an earlier
        // bidding load.
        objectId = "";
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.UNITY_ADS);
        // -2006 is reported when the platform registered for Unity is missing or of another type;
        // the SDK is not called.
        if (!(adPlatform instanceof UnityAdPlatform)) {
            String msg = "load interstitial exception, platformId = 10error : adPlatform error adId : " + adId;
            reportLoadError(-2006, 0, msg);
            return;
        }

        UnityAdPlatform platform = (UnityAdPlatform) adPlatform;

        // A placement still in the platform's loaded set is refused with -2009, for example when
        // the same adId is loaded twice with no show or release in between.
        if (platform.hasLoadedAdId(adId)) {
            String msg = "load interstitial exception, platformId = 10error : ad has loaded adId : " + adId;
            reportLoadError(-2009, 0, msg);
            return;
        }

        UnityAds.load(adId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                AdLog.d("third",   "[Unity] [激励] " + "加载成功，adId：" + adId);
                // The id is marked before reportCompleted, so the -2009 check already sees it if a
                // listener starts another load of the same placement.
                platform.addLoadedAdId(adId);
                reportCompleted();
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                // A null error produces no report at all, so the caller then gets neither a
                // completion nor a failure.
                if(error != null) {
                    AdLog.d("third",   "[Unity] [激励] " + "加载失败，adId：" + adId + " code：" + error.ordinal() + " message：" + message);
                    // The sub-code is the enum ordinal, so it depends on the declaration order of
                    // UnityAdsLoadError.
                    reportLoadError(-1001, error.ordinal(), message);
                }
            }
        });
    }

    @Override
    public void loadAd(String adId, BidResponse2 bidResponse) {
        this.adId = adId;
        AdLog.d("third",   "[Unity] [激励] " + "开始加载，adId：" + adId);

        // A fresh UUID on each bidding load ties this load to the later show; it is stored before
        // the checks below, so it changes even when the load is refused.
        objectId = UUID.randomUUID().toString();
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.UNITY_ADS);
        if (!(adPlatform instanceof UnityAdPlatform)) {
            String msg = "load interstitial exception, platformId = 10error : adPlatform error adId : " + adId;
            reportLoadError(-2006, 0, msg);
            return;
        }

        UnityAdPlatform platform = (UnityAdPlatform) adPlatform;

        if (platform.hasLoadedAdId(adId)) {
            String msg = "load interstitial exception, platformId = 10error : ad has loaded adId : " + adId;
            reportLoadError(-2009, 0, msg);
            return;
        }

        UnityAdsLoadOptions unityAdsLoadOptions = new UnityAdsLoadOptions();
        // The bid response's token is handed to the SDK as the ad markup.
        unityAdsLoadOptions.setAdMarkup(bidResponse.getBidToken());
        unityAdsLoadOptions.setObjectId(objectId);

        UnityAds.load(adId, unityAdsLoadOptions, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                AdLog.d("third",   "[Unity] [激励] " + "加载成功，adId：" + adId);
                platform.addLoadedAdId(adId);
                reportCompleted();
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                if(error != null) {
                    AdLog.d("third",   "[Unity] [激励] " + "加载失败，adId：" + adId + " code：" + error.ordinal() + " message：" + message);
                    reportLoadError(-1001, error.ordinal(), message);
                }
            }
        });
    }

    /**
     * Static wrapper that the show listener uses to free the loaded id of the ad it belongs to.
     */
    public static void resetAd(UnityRewardAd ad) {
        ad.removeLoadedId();
    }

    @Override
    public boolean show(ShadowActivity shadowActivity) {
        AdLog.d("third",   "[Unity] [激励] " + "开始show，adId：" + adId);

        // A new listener is made on each show call; its callbacks read adId from the instance when
        // they fire, so a new load before a callback changes the id it logs and frees.
        IUnityAdsShowListener listener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                AdLog.d("third",   "[Unity] [激励] " + "show失败，adId：" + getAdId(UnityRewardAd.this) + " code：" + error.ordinal() + " message：" + message);
                reportShowError(-4001, error.ordinal(), getTag(UnityRewardAd.this) + " | " + "adId = " + getAdId(UnityRewardAd.this) + " | " + message);
                // Freeing the id after a failed show lets the same placement be loaded again.
                resetAd(UnityRewardAd.this);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                AdLog.d("third", "[Unity] [激励] " + "show成功，adId：" + getAdId(UnityRewardAd.this));
                reportImpression();
                reportShowFailed();
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
                AdLog.d("third", "[Unity] [激励] " + "点击，adId：" + getAdId(UnityRewardAd.this));
                reportClosed();
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // Only a COMPLETED state raises event code 1; a skipped ad still goes on to free
                // the id and report below.
                if(state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    AdLog.d("third", "[Unity] [激励] " + "获奖，adId：" + getAdId(UnityRewardAd.this));
                    reportEventCode(1);
                }

                AdLog.d("third", "[Unity] [激励] " + "关闭，adId：" + getAdId(UnityRewardAd.this));
                // The id is freed before reportShown, so a reload of the same adId started from
                // that report is not refused with -2009.
                resetAd(UnityRewardAd.this);
                reportShown();
            }
        };

        // Picks the SDK call according to which load ran: an empty objectId after
        // loadAdWithExtras, the stored UUID after loadAd.
        if(objectId.isEmpty()) {
            UnityAds.show(shadowActivity, adId, listener);
        } else {
            UnityAdsShowOptions unityAdsShowOptions = new UnityAdsShowOptions();
            unityAdsShowOptions.setObjectId(objectId);
            UnityAds.show(shadowActivity, adId, unityAdsShowOptions, listener);
        }

        // Returns true whenever the SDK call is made; the actual outcome arrives through the
        // listener.
        return true;
    }

    /**
     * These static accessors let the anonymous listener read this instance's fields.
     */
    public static String getAdId(UnityRewardAd unityRewardAd) {
        return unityRewardAd.adId;
    }

    public static String getTag(UnityRewardAd unityRewardAd) {
        return unityRewardAd.TAG;
    }
}
