/*
 * Picks the highest-eCPM ad among several candidates for one placement and shows it. Each show
 * overload sorts the caller's list in place by the eCPM that isReady(placementId) reports, then
 * takes the head of the sorted list. If the head is ready, shouldShow is called on it and it is
 * dispatched by its ad-type code and class to the matching show method. The ViewGroup overload
 * serves ads drawn into a container, and the ShadowActivity overload serves ads shown through an
 * activity. Every failure is reported to the listener's onAdShowFailed and returns a null render
 * view.
 */
package com.jalvator.ads.optAdApi.helper;

import android.view.ViewGroup;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.ad.IOptAd;
import com.jalvator.ads.optAdApi.ad.IOptAdRender;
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

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OptPriceCompareHelper {

    /**
     * Reports a no-ad failure with a null ad and a sub-code of 0. When the listener is null, the
     * failure is dropped silently.
     */
    public static void notifyErrorByNoAd(OptAdShowListener listener) {
        if (listener != null) {
            listener.onAdShowFailed(null, new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getMsg()));
        }
    }

    public static IRenderView show(ViewGroup adWrapper, List<IOptAdRender> adList, String placementId, int mixNativeType, int mixBannerSize, OptAdRenderShowListener callback) {
        // Only adWrapper is null-checked; adList itself must be non-null. An empty list is treated
        // as no ad.
        if (adWrapper == null || adList.isEmpty()) {
            notifyErrorByNoAd(callback);
            return null;
        }

        // This is captured before sorting because the sort reorders adList in place. It holds the
        // caller's original first choice, which is used below when the best-priced ad is not
        // ready.
        IOptAdRender showDef = adList.get(0);
        List<IOptAdRender> adRenderList = sortByRenderTypeEcpm(adList, placementId);

        if (adRenderList.isEmpty()) {
            notifyErrorByNoAd(callback);
            return null;
        }

        IOptAdRender sortFirstAd = adRenderList.get(0);
        // The head is ready whenever any ad is ready, as long as ready ads report an eCPM of 0 or
        // more. Not-ready ads sort with eCPM -1, below every such ready ad.
        if (sortFirstAd.isReady(placementId) != null) {
            // shouldShow runs before the type dispatch, so it is called even when the type turns
            // out to be unsupported below.
            sortFirstAd.shouldShow(placementId);

            IRenderView renderView = null;

            // Dispatch needs both the type code and the runtime class to agree. A matching code on
            // the wrong class falls through to the unsupported-type error.
            int renderType = sortFirstAd.getAdType();
            if ((renderType == 3) && sortFirstAd instanceof OptNative) {
                OptNative nativeAd = (OptNative) sortFirstAd;
                renderView = nativeAd.show(adWrapper, placementId, mixNativeType, callback);
            } else if (((renderType == 1) || (renderType == 8)) && sortFirstAd instanceof OptBanner) {
                OptBanner nativeAd = (OptBanner) sortFirstAd;
                renderView = nativeAd.show(adWrapper, placementId, callback);
            } else if ((renderType == 7) && sortFirstAd instanceof OptMixBannerNative) {
                OptMixBannerNative nativeAd = (OptMixBannerNative) sortFirstAd;
                // The mixed format also receives ThemeColors.backgroundColor and the caller's
                // mixBannerSize. mixNativeType goes only to the native path.
                renderView = nativeAd.show(adWrapper, placementId, ThemeColors.backgroundColor, mixBannerSize, callback);
            } else {
                if (callback != null) {
                    callback.onAdShowFailed(null, new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_NO_SUPPORT_COMPARE_TYPE.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_NO_SUPPORT_COMPARE_TYPE.getMsg()));
                }
            }

            return renderView;
        } else {
            // The head is not ready, so the caller's original first ad still gets shouldShow
            // before the listener hears no-ad.
            if (showDef != null) {
                showDef.shouldShow(placementId);
            }

            notifyErrorByNoAd(callback);
            return null;
        }
    }

    /**
     * Follows the same flow as the container overload, but for activity-based formats, and it also
     * logs the sorted order.
     */
    public static IRenderView show(ShadowActivity activity, List<IOptAd> adList, String placementId, OptAdShowListener callback) {
        if (activity == null || adList.isEmpty()) {
            notifyErrorByNoAd(callback);
            return null;
        }

        IOptAd showDef = adList.get(0);
        List<IOptAd> adRenderList = sortByEcpm(adList, placementId);

        // This is a logging pass over the sorted list. It logs the eCPM, the placement id and the
        // main info of each ad whose no-argument isReady() returns info.
        for (IOptAd iOptAd : adRenderList) {
            OptAdInfo info = iOptAd.isReady();
            if (info != null) {
                AdLog.d("interface", "[\u6bd4\u4ef7\u6392\u5e8f\u540e] ECPM\uff1a" + info.getEcpm() + " \u573a\u666fId\uff1a" + placementId + " \u4fe1\u606f\uff1a" + info.getMainInfo());
            }
        }

        if (adRenderList.isEmpty()) {
            notifyErrorByNoAd(callback);
            return null;
        }

        IOptAd sortFirstAd = adRenderList.get(0);
        if (sortFirstAd.isReady(placementId) != null) {
            sortFirstAd.shouldShow(placementId);

            IRenderView renderView = null;

            // Only the interstitial branch assigns renderView. App-open, reward and
            // reward-interstitial ads are shown for effect, and the method returns null for them
            // even on success.
            int renderType = sortFirstAd.getAdType();
            if ((renderType == 5) && sortFirstAd instanceof OptAppOpen) {
                OptAppOpen iOptAd = (OptAppOpen) sortFirstAd;
                iOptAd.show(activity, placementId, callback);
            } else if ((renderType == 2) && sortFirstAd instanceof OptInterstitial) {
                OptInterstitial iOptAd = (OptInterstitial) sortFirstAd;
                // The interstitial is shown with false as its third argument.
                renderView = iOptAd.show(activity, placementId, false, callback);
            } else if ((renderType == 4) && sortFirstAd instanceof OptReward) {
                OptReward iOptAd = (OptReward) sortFirstAd;
                iOptAd.show(activity, placementId, callback);
            } else if ((renderType == 6) && sortFirstAd instanceof OptRewardInterstitial) {
                OptRewardInterstitial iOptAd = (OptRewardInterstitial) sortFirstAd;
                iOptAd.show(activity, placementId, callback);
            } else {
                if (callback != null) {
                    callback.onAdShowFailed(null, new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_NO_SUPPORT_COMPARE_TYPE.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_NO_SUPPORT_COMPARE_TYPE.getMsg()));
                }
            }

            return renderView;
        } else {
            if (showDef != null) {
                showDef.shouldShow(placementId);
            }

            notifyErrorByNoAd(callback);
            return null;
        }
    }

    // Sorts by eCPM, highest first; ads that are missing or not ready count as -1.
    public static List<IOptAd> sortByEcpm(List<IOptAd> adList, final String placementId) {
        // A null list comes back as null. Otherwise the same list instance is returned after being
        // sorted in place.
        if (adList == null) {
            return null;
        }

        Collections.sort(adList, new Comparator<IOptAd>() {
            @Override
            public int compare(IOptAd o1, IOptAd o2) {
                OptAdInfo ad1Info;
                double ad1Ecpm = -1;
                if (o1 != null) {
                    // isReady(placementId) is called on every comparison, so during one sort it
                    // runs several times for the same ad.
                    ad1Info = o1.isReady(placementId);

                    if (ad1Info != null) {
                        ad1Ecpm = ad1Info.getEcpm();
                    }
                }

                OptAdInfo ad2Info;
                double ad2Ecpm = -1;
                if (o2 != null) {
                    ad2Info = o2.isReady(placementId);

                    if (ad2Info != null) {
                        ad2Ecpm = ad2Info.getEcpm();
                    }
                }

                // Worked example: o1 at 2.0 and o2 at 3.5 give a result of 1.5, so 1 is returned
                // and o2 is placed first. Collections.sort is stable, so ads with equal eCPM,
                // including two not-ready ads at -1, keep their incoming order.
                double result = ad2Ecpm - ad1Ecpm;

                if (result > 0) {
                    return 1;
                } else if (result < 0) {
                    return -1;
                }

                return 0;
            }
        });
        return adList;
    }

    // Sorts by eCPM, highest first; ads that are missing or not ready count as -1.
    public static List<IOptAdRender> sortByRenderTypeEcpm(List<IOptAdRender> adList, final String placementId) {
        // Has the same contract as sortByEcpm but for renderable ads: the list is sorted in place
        // and returned, and null stays null.
        if (adList == null) {
            return null;
        }

        Collections.sort(adList, new Comparator<IOptAdRender>() {
            @Override
            public int compare(IOptAdRender o1, IOptAdRender o2) {
                OptAdInfo ad1Info;
                double ad1Ecpm = -1;
                if (o1 != null) {
                    ad1Info = o1.isReady(placementId);

                    if (ad1Info != null) {
                        ad1Ecpm = ad1Info.getEcpm();
                    }
                }

                OptAdInfo ad2Info;
                double ad2Ecpm = -1;
                if (o2 != null) {
                    ad2Info = o2.isReady(placementId);

                    if (ad2Info != null) {
                        ad2Ecpm = ad2Info.getEcpm();
                    }
                }

                // The result is the difference between the two eCPMs, reduced to its sign.
                // Converting it to plus or minus one avoids truncating a fractional difference
                // such as 0.4 to 0, which would wrongly tie the two ads.
                double result = ad2Ecpm - ad1Ecpm;

                if (result > 0) {
                    return 1;
                } else if (result < 0) {
                    return -1;
                }

                return 0;
            }
        });
        return adList;
    }
}
