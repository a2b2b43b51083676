/* Stand-in for the ironSource SDK (an ad service; see adstandin.StandInAds). */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adstandin.StandInAds;

public class IronSource {

    public static final String NETWORK = "ironsource";

    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER
    }

    private static final Map<String, Activity> READY_INTERSTITIALS = new ConcurrentHashMap<>();
    private static final Map<String, Activity> READY_REWARDED = new ConcurrentHashMap<>();
    private static volatile ISDemandOnlyInterstitialListener interstitialListener;
    private static volatile ISDemandOnlyRewardedVideoListener rewardedListener;
    private static volatile String appKey;
    private static volatile boolean trackNetworkState;

    public static void initISDemandOnly(Context context, String appKey, AD_UNIT... adUnits) {
        StandInAds.watch(context);
        IronSource.appKey = appKey;
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
        trackNetworkState = track;
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static void loadISDemandOnlyInterstitial(Activity activity, String instanceId) {
        StandInAds.post(() -> {
            ISDemandOnlyInterstitialListener l = interstitialListener;
            if (StandInAds.fills(NETWORK)) {
                READY_INTERSTITIALS.put(instanceId, activity);
                if (l != null) {
                    l.onInterstitialAdReady(instanceId);
                }
            } else if (l != null) {
                l.onInterstitialAdLoadFailed(instanceId,
                        new IronSourceError(IronSourceError.ERROR_DO_IS_LOAD_NO_FILL, StandInAds.NO_FILL_MESSAGE));
            }
        });
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return READY_INTERSTITIALS.containsKey(instanceId);
    }

    public static void showISDemandOnlyInterstitial(String instanceId) {
        Activity activity = READY_INTERSTITIALS.remove(instanceId);
        ISDemandOnlyInterstitialListener l = interstitialListener;
        if (l == null) {
            return;
        }
        boolean shown = activity != null && StandInAds.showFullScreen(activity, NETWORK,
                () -> l.onInterstitialAdOpened(instanceId), () -> l.onInterstitialAdClicked(instanceId),
                () -> l.onInterstitialAdClosed(instanceId));
        if (!shown) {
            StandInAds.post(() -> l.onInterstitialAdShowFailed(instanceId,
                    new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show")));
        }
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, String instanceId) {
        StandInAds.post(() -> {
            ISDemandOnlyRewardedVideoListener l = rewardedListener;
            if (StandInAds.fills(NETWORK)) {
                READY_REWARDED.put(instanceId, activity);
                if (l != null) {
                    l.onRewardedVideoAdLoadSuccess(instanceId);
                }
            } else if (l != null) {
                l.onRewardedVideoAdLoadFailed(instanceId,
                        new IronSourceError(IronSourceError.ERROR_DO_RV_LOAD_NO_FILL, StandInAds.NO_FILL_MESSAGE));
            }
        });
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return READY_REWARDED.containsKey(instanceId);
    }

    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        Activity activity = READY_REWARDED.remove(instanceId);
        ISDemandOnlyRewardedVideoListener l = rewardedListener;
        if (l == null) {
            return;
        }
        boolean shown = activity != null && StandInAds.showFullScreen(activity, NETWORK, () -> {
            l.onRewardedVideoAdOpened(instanceId);
            l.onRewardedVideoAdRewarded(instanceId);
        }, () -> l.onRewardedVideoAdClicked(instanceId), () -> l.onRewardedVideoAdClosed(instanceId));
        if (!shown) {
            StandInAds.post(() -> l.onRewardedVideoAdShowFailed(instanceId,
                    new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show")));
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        StandInAds.watch(activity);
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        StandInAds.post(() -> {
            if (banner.isDestroyed() || banner.getBannerListener() == null) {
                return;
            }
            if (StandInAds.fills(NETWORK)) {
                banner.removeAllViews();
                banner.addView(StandInAds.bannerView(banner.getContext(), NETWORK, () -> {
                    // As the network does, a tap opens the ad's screen over the app.
                    if (banner.getBannerListener() != null) {
                        banner.getBannerListener().onBannerAdClicked();
                        banner.getBannerListener().onBannerAdScreenPresented();
                    }
                }));
                banner.getBannerListener().onBannerAdLoaded();
            } else {
                banner.getBannerListener().onBannerAdLoadFailed(
                        new IronSourceError(IronSourceError.ERROR_BN_LOAD_NO_FILL, StandInAds.NO_FILL_MESSAGE));
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null) {
            banner.destroy();
        }
    }
}
