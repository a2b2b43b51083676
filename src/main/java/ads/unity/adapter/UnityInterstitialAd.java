/*
 * Loads and shows Unity interstitials, either from a bid response's markup or by placement id
 * alone. Each load records adId and objectId, and show reads them to pick the SDK show overload.
 * UnityAdPlatform's shared set of loaded ids blocks a duplicate load of a placement until show
 * completes, show fails or release runs. SDK callbacks become the base class's report calls, and
 * showWithFlag can defer the show to the main looper.
 */
package ads.unity.adapter;

import android.os.Handler;
import android.os.Looper;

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
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AdPlatform;
import app.ad.platform.InterstitialAd2;
import app.sdk.AdPlatformManager;

import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public class UnityInterstitialAd extends InterstitialAd2<Nullable>{

    /**
     * Included in the show-error message sent through reportShowError.
     */
    public final String tag = UnityInterstitialAd.class.getSimpleName();
    /**
     * Starts empty and is overwritten by each load, so releaseAdId before any load removes the
     * empty string.
     */
    public String adId = "";
    /**
     * Holds a fresh UUID after a bid load and the empty string after an extras load. Show sends
     * the options overload only when this is non-empty.
     */
    public String objectId = "";
    /**
     * Bound to the main looper when the object is built; showWithFlag posts its SDK call here.
     */
    public Handler handler;

    public UnityInterstitialAd(AdEventHandler eventHandler) {
        super(eventHandler);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void release() {
        // Frees the id in the shared set; this class holds no SDK view to destroy.
        releaseAdId();
    }

    public final void releaseAdId() {
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.UNITY_ADS);
        if (adPlatform instanceof UnityAdPlatform) {
            UnityAdPlatform unityAdPlatform = (UnityAdPlatform) adPlatform;
            unityAdPlatform.removeLoadedAdId(adId);
        }
    }

    @Override
    public void loadAd(String placementId, BidResponse2 bidResponse) {
        adId = placementId;
        AdLog.d("third", "[Unity] [插页] " + "开始加载，adId：" + adId);
        // A new UUID is made for every bid load, and the same value is set on the show options
        // later, so load and show carry one object id.
        objectId = UUID.randomUUID().toString();
        AdConfig2.getInstance().getApplicationContext();
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.UNITY_ADS);
        if (!(adPlatform instanceof UnityAdPlatform)) {
            reportLoadError(-2006, 0, "load interstitial exception, " + "platformId = " + 10 + "error : adPlatform error adId : " + adId);
            return;
        }

        UnityAdPlatform unityAdPlatform = (UnityAdPlatform) adPlatform;
        // A placement still in the shared set fails with -2009 before any SDK call.
        if (unityAdPlatform.hasLoadedAdId(adId)) {
            reportLoadError(-2009, 0, "load interstitial exception, " + "platformId = " + 10 + "error : ad has loaded adId : " + adId);
            return;
        }

        UnityAdsLoadOptions loadOptions = new UnityAdsLoadOptions();
        // The bid token becomes the ad markup; bidResponse must be non-null here.
        loadOptions.setAdMarkup(bidResponse.getBidToken());
        loadOptions.setObjectId(objectId);
        UnityAds.load(adId, loadOptions, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {
                AdLog.d("third", "[Unity] [插页] " + "加载成功，adId：" + adId);
                // The id stays marked as loaded until show completes, show fails or release runs.
                unityAdPlatform.addLoadedAdId(adId);
                reportCompleted();
            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
                // With a null error enum, nothing is logged or reported for the failed load.
                if (unityAdsLoadError != null) {
                    AdLog.d("third", "[Unity] [插页] " + "加载失败，adId：" + adId + " code：" + unityAdsLoadError.ordinal() + " message：" + message);
                    reportLoadError(-1001, unityAdsLoadError.ordinal(), message);
                }
            }
        });
    }

    @Override
    public void loadAdWithExtras(String placementId, Map<String, Object> extras) {
        adId = placementId;
        AdLog.d("third", "[Unity] [插页] " + "开始加载，adId：" + adId);
        // Cleared so a UUID left from an earlier bid load is not sent on show.
        objectId = "";
        AdConfig2.getInstance().getApplicationContext();
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.UNITY_ADS);
        if (!(adPlatform instanceof UnityAdPlatform)) {
            reportLoadError(-2006, 0, "load interstitial exception, " + "platformId = " + 10 + "error : adPlatform error adId : " + adId);
            return;
        }

        UnityAdPlatform unityAdPlatform = (UnityAdPlatform) adPlatform;
        if (unityAdPlatform.hasLoadedAdId(adId)) {
            reportLoadError(-2009, 0, "load interstitial exception, " + "platformId = " + 10 + "error : ad has loaded adId : " + adId);
            return;
        }

        // This load passes no options and no markup, only the placement id. The extras map is not
        // read.
        UnityAds.load(adId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {
                AdLog.d("third", "[Unity] [插页] " + "加载成功，adId：" + adId);
                unityAdPlatform.addLoadedAdId(adId);
                reportCompleted();
            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
                if (unityAdsLoadError != null) {
                    AdLog.d("third", "[Unity] [插页] " + "加载失败，adId：" + adId + " code：" + unityAdsLoadError.ordinal() + " message：" + message);
                    reportLoadError(-1001, unityAdsLoadError.ordinal(), message);
                }
            }
        });
    }

    @Override
    public boolean show(ShadowActivity activity) {
        AdLog.d("third", "[Unity] [插页] " + "开始show，adId：" + adId);
        IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
                AdLog.d("third", "[Unity] [插页] " + "show失败，adId：" + adId + " code：" + unityAdsShowError.ordinal() + " message：" + message);
                reportShowError(-4001, unityAdsShowError.ordinal(), tag + " | " + "adId = " + adId + " | " + message);
                // Freeing the id on failure lets the same placement load again.
                releaseAdId();
            }

            @Override
            public void onUnityAdsShowStart(String s) {
                AdLog.d("third", "[Unity] [插页] " + "show成功，adId：" + adId);
                // The impression is reported when playback starts, before any click or completion.
                reportImpression();
                reportShowFailed();
            }

            @Override
            public void onUnityAdsShowClick(String s) {
                AdLog.d("third", "[Unity] [插页] " + "点击，adId：" + adId);
                reportClosed();
            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                AdLog.d("third", "[Unity] [插页] " + "关闭，adId：" + adId);
                // The id is freed for every completion state before reportShown.
                releaseAdId();
                reportShown();
            }
        };
        // For example, after loadAd objectId holds a UUID, so the options overload is used; after
        // loadAdWithExtras it is empty, so the plain overload is used.
        if (objectId.isEmpty()) {
            UnityAds.show(activity, adId, showListener);
        } else {
            UnityAdsShowOptions showOptions = new UnityAdsShowOptions();
            showOptions.setObjectId(objectId);
            UnityAds.show(activity, adId, showOptions, showListener);
        }
        // Returns true at once; the actual outcome arrives only through showListener.
        return true;
    }

    @Override
    public boolean showWithFlag(ShadowActivity activity, boolean postToMainThread) {
        AdLog.d("third", "[Unity] [插页] " + "开始show，adId：" + adId);
        // Same callbacks as in show, so both paths report and free the id the same way.
        IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
                AdLog.d("third", "[Unity] [插页] " + "show失败，adId：" + adId + " code：" + unityAdsShowError.ordinal() + " message：" + message);
                reportShowError(-4001, unityAdsShowError.ordinal(), tag + " | " + "adId = " + adId + " | " + message);
                releaseAdId();
            }

            @Override
            public void onUnityAdsShowStart(String s) {
                AdLog.d("third", "[Unity] [插页] " + "show成功，adId：" + adId);
                reportImpression();
                reportShowFailed();
            }

            @Override
            public void onUnityAdsShowClick(String s) {
                AdLog.d("third", "[Unity] [插页] " + "点击，adId：" + adId);
                reportClosed();
            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                AdLog.d("third", "[Unity] [插页] " + "关闭，adId：" + adId);
                releaseAdId();
                reportShown();
            }
        };
        if (postToMainThread) {
            // Show from the main looper instead of the calling thread
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (objectId.isEmpty()) {
                        UnityAds.show(activity, adId, showListener);
                    } else {
                        UnityAdsShowOptions showOptions = new UnityAdsShowOptions();
                        showOptions.setObjectId(objectId);
                        UnityAds.show(activity, adId, showOptions, showListener);
                    }
                }
            });
        } else {
            // Without the flag the SDK call runs on the calling thread, exactly as in show.
            if (objectId.isEmpty()) {
                UnityAds.show(activity, adId, showListener);
            } else {
                UnityAdsShowOptions showOptions = new UnityAdsShowOptions();
                showOptions.setObjectId(objectId);
                UnityAds.show(activity, adId, showOptions, showListener);
            }
        }
        // When posted, this is returned before the SDK show has run.
        return true;
    }
}
