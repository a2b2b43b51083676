/*
 * Shows one of two ads for a placement. It uses the primary ad if its no-argument isReady()
 * returns info, otherwise the fallback if that one is ready, and otherwise nothing. The chosen ad
 * gets shouldShow and is dispatched by ad-type code and class in the same way as the price-compare
 * helper. There is one overload for container-rendered ads and one for activity-based ads.
 * Failures reach the listener's onAdShowFailed and the method returns null.
 */
package com.jalvator.ads.optAdApi.helper;

import android.view.ViewGroup;

import com.jalvator.ads.optAdApi.ad.IOptAd;
import com.jalvator.ads.optAdApi.ad.OptAppOpen;
import com.jalvator.ads.optAdApi.ad.OptBanner;
import com.jalvator.ads.optAdApi.ad.OptInterstitial;
import com.jalvator.ads.optAdApi.ad.OptMixBannerNative;
import com.jalvator.ads.optAdApi.ad.OptNative;
import com.jalvator.ads.optAdApi.ad.OptReward;
import com.jalvator.ads.optAdApi.ad.OptRewardInterstitial;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;
import com.tencent.shadow.core.runtime.ShadowActivity;

import d.b.a.theme.ThemeColors;

public class OptSubstituteHelper {

    public static void notifyErrorByNoAd(OptAdShowListener listener) {
        if (listener != null) {
            listener.onAdShowFailed(null, new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getMsg()));
        }
    }

    /**
     * Both availableAd and fallbackAd must be non-null. adWrapper is not checked here and is
     * passed straight to the chosen show method.
     */
    public static IRenderView show(ViewGroup adWrapper, IOptAd availableAd, IOptAd fallbackAd, String placementId, int mixNativeType, int mixBannerSize, OptAdRenderShowListener callback) {
        IOptAd optAd = availableAd;

        // Use the fallback ad when the first one isn't ready
        OptAdInfo info = availableAd.isReady();
        // The fallback is consulted only when the primary is not ready, so a ready primary wins
        // even if the fallback is also ready. Example: if the primary is not ready and the
        // fallback is ready, the fallback is shown; if neither is ready, the listener gets a no-ad
        // error.
        if (info == null) {
            if (fallbackAd.isReady() != null) {
                optAd = fallbackAd;
            } else {
                optAd = null;
            }
        }

        if (optAd != null) {
            // Readiness here is checked with isReady() without a placement, but shouldShow and the
            // show methods still receive the placement id.
            optAd.shouldShow(placementId);

            IRenderView renderView = null;

            int renderType = optAd.getAdType();
            if ((renderType == 3) && optAd instanceof OptNative) {
                OptNative nativeAd = (OptNative) optAd;
                renderView = nativeAd.show(adWrapper, placementId, mixNativeType, callback);
            } else if (((renderType == 1) || (renderType == 8)) && optAd instanceof OptBanner) {
                OptBanner nativeAd = (OptBanner) optAd;
                renderView = nativeAd.show(adWrapper, placementId, callback);
            } else if ((renderType == 7) && optAd instanceof OptMixBannerNative) {
                OptMixBannerNative nativeAd = (OptMixBannerNative) optAd;
                renderView = nativeAd.show(adWrapper, placementId, ThemeColors.backgroundColor, mixBannerSize, callback);
            } else {
                // This branch is reached when the type code and class do not form a supported
                // pair, and shouldShow has already been called on the chosen ad.
                if (callback != null) {
                    callback.onAdShowFailed(null, new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_NO_SUPPORT_COMPARE_TYPE.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_NO_SUPPORT_COMPARE_TYPE.getMsg()));
                }
            }

            return renderView;
        } else {
            // Neither ad is ready. Unlike the price-compare helper, no ad receives shouldShow
            // before the no-ad error.
            notifyErrorByNoAd(callback);
            return null;
        }
    }

    /**
     * Activity counterpart of the container overload, using the same primary-then-fallback choice.
     * Here too availableAd and fallbackAd must be non-null.
     */
    public static IRenderView show(ShadowActivity activity, IOptAd availableAd, IOptAd fallbackAd, String placementId, OptAdShowListener callback) {
        IOptAd optAd = availableAd;

        OptAdInfo info = availableAd.isReady();
        if (info == null) {
            if (fallbackAd.isReady() != null) {
                optAd = fallbackAd;
            } else {
                optAd = null;
            }
        }


        if (optAd != null) {
            optAd.shouldShow(placementId);

            IRenderView renderView = null;

            // Only the interstitial branch sets renderView, so app-open, reward and
            // reward-interstitial ads return null even when shown.
            int renderType = optAd.getAdType();
            if ((renderType == 5) && optAd instanceof OptAppOpen) {
                OptAppOpen iOptAd = (OptAppOpen) optAd;
                iOptAd.show(activity, placementId, callback);
            } else if ((renderType == 2) && optAd instanceof OptInterstitial) {
                OptInterstitial iOptAd = (OptInterstitial) optAd;
                renderView = iOptAd.show(activity, placementId, false, callback);
            } else if ((renderType == 4) && optAd instanceof OptReward) {
                OptReward iOptAd = (OptReward) optAd;
                iOptAd.show(activity, placementId, callback);
            } else if ((renderType == 6) && optAd instanceof OptRewardInterstitial) {
                OptRewardInterstitial iOptAd = (OptRewardInterstitial) optAd;
                iOptAd.show(activity, placementId, callback);
            } else {
                if (callback != null) {
                    callback.onAdShowFailed(null, new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_NO_SUPPORT_COMPARE_TYPE.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_NO_SUPPORT_COMPARE_TYPE.getMsg()));
                }
            }

            return renderView;
        } else {
            notifyErrorByNoAd(callback);
            return null;
        }
    }
}
