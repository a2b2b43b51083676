/*
 * Wraps one banner ad. startLoad checks platform readiness, builds the platform banner through its
 * adapter, and loads it with either bid info or server extras. Because a banner refreshes itself,
 * the listener keeps counters so that only the first impression, error or completion is reported
 * as the load or show result; later ones go to refresh or impression reporting. show posts the
 * platform show call to the main thread, and bannerAd is the field shared by startLoad, show and
 * destroy.
 */
package com.jalvator.ads.optActualAd.ad;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.AdsBanner;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;

import app.ads.callback.AdCallback;
import app.ads.callback.ExtendedAdCallback;
import app.ads.report.AdReporter;
import app.ad.adapter.AdapterRegistry;
import app.ad.adapter.PlatformAdapter;
import app.ad.platform.AdEventHandler;
import app.ads.revenue.AdPaid;
import app.sdk.AdSdkManager;

import java.util.Map;

public class ActualAdBanner extends ActualAd {

    public final int style;
    public AdsBanner<?> bannerAd;
    /**
     * Bound to the main looper so that the container and banner view are only touched on the UI
     * thread.
     */
    public Handler mainHandler;


    public ActualAdBanner(int platformId, String adId, int style, AdCallback callbackListener) {
        // The ad type depends on style: style 1002 passes 8 to ActualAd, and any other style
        // passes 1.
        super(style == 1002 ? 8 : 1, platformId, adId, callbackListener);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.style = style;
    }

    /**
     * Always returns this. Success or failure is only reported through showListener, and for a
     * non-null banner that happens later on the main thread.
     */
    public ActualAdBanner show(ViewGroup container, int backgroundColor, OptAdShowListener showListener) {
        AdReporter.reportAdRequest(getAdInfoInner(), getPositionId());
        this.showListener = showListener;

        if (bannerAd != null) {
            // The null check runs on the calling thread, but getAd re-reads the field inside the
            // runnable. If destroy clears it before the post runs, the show throws, the catch
            // handles it, and ERROR_SHOW_ERROR_NOT_AVAILABLE is reported.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The background color is applied before the show call, so it stays set
                        // even when the show fails.
                        container.setBackgroundColor(backgroundColor);
                        if (!getAd(ActualAdBanner.this).show(container)) {
                            notifyShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR.getMsg());
                        }
                    } catch (Exception e) {
                        notifyShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_AVAILABLE.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_AVAILABLE.getMsg());
                    }
                }
            });
        } else {
            notifyShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getMsg());
        }
        return this;
    }

    /**
     * Returns the current field value, which is null before a load and after destroy.
     */
    public static AdsBanner getAd(ActualAdBanner actualAdBanner) {
        return actualAdBanner.bannerAd;
    }


    @Override
    public void startLoad(Map<String, Object> serverExtras) {

        //提前检测当前广告平台是否能够展示广告
        if (!AdSdkManager.getInstance().isPlatformReady(platformId)) {
            // Load failures use the same codes as the other wrappers: -2004 when the platform is
            // not ready, -2007 when no adapter is registered, and -2006 when an error is thrown.
            notifyLoadFailed(-2004, 0, "load banner, platform no init platformId = " + platformId);
            return;
        }

        // Only the first callback of each kind is reported as load/show; later ones come from banner refreshes.
        AdEventHandler bannerAdListener = new AdEventHandler() {
            public int impCount = 0;
            public int impErrorCount = 0;
            // Despite its name, clickCount counts onAdImpression calls. The first call (count 0)
            // sends notifyLoadSuccess; each later one sends notifyRefresh and, when the callback
            // supports it, notifyAdEvent.
            public int clickCount = 0;

            @Override
            public void onAdImpression() {
                if (clickCount == 0) {
                    notifyLoadSuccess();
                } else {
                    notifyRefresh();
                    if (callbackListener instanceof ExtendedAdCallback) {
                        ((ExtendedAdCallback) callbackListener).notifyAdEvent(platformId, adId);
                    }
                }
                clickCount++;
            }

            @Override
            public void onLoadFailed(AdPaid adPaid) {
                notifyBidWin(adPaid);
            }

            @Override
            public void onLoadError(int platformCode, int platformSubCode, String platformMsg) {
                // Only an error that arrives before any completion or earlier error counts as a
                // load failure. Error code -1001 then also releases the banner. Later errors only
                // increase impErrorCount.
                if (impCount == 0 && impErrorCount == 0) {
                    notifyLoadFailed(platformCode, platformSubCode, platformMsg);
                    if (platformCode == -1001) {
                        ActualAdBanner.this.destroy();
                    }
                }
                impErrorCount++;
            }


            @Override
            public void onAdCompleted() {
                // Both counters must be zero for notifyShowSuccess. For example, one error
                // followed by a completion leaves impErrorCount at 1, so the completion goes to
                // reportImpression instead.
                if (impCount == 0 && impErrorCount == 0) {
                    notifyShowSuccess();
                } else {
                    reportImpression();
                }
                impCount++;
            }

            @Override
            public void onAdClosed() {
                notifyClicked();
            }

            @Override
            public void onEventCode(int eventCode) {
                notifyReward(eventCode);
            }

            @Override
            public void onAdShown() {
                notifyClose();
            }

            @Override
            public void onShowError(int platformCode, int platformSubCode, String platformMsg) {
                notifyShowFailed(platformCode, platformSubCode, platformMsg);
            }

            @Override
            public void onPriceReported(double ecpm) {
                updateEcpm(ecpm);
            }

            @Override
            public void onShowFailed(AdPaid adPaid) {
                reportBidEcpm(adPaid);
            }

            @Override
            public void onAdClicked() {
                reportStart();
            }
        };

        PlatformAdapter adapter = AdapterRegistry.getAdapter(this.platformId);
        if (adapter == null) {
            notifyLoadFailed(-2007, 0, "load banner, platform no find platformId = " + platformId);
            return;
        }
        try {
            OptAdInfoInner optAdInfo = getAdInfoInner();
            // When ad info exists, the banner style is written into the caller's serverExtras map.
            // A null map then throws, and the catch below turns that into a -2006 failure.
            if (optAdInfo != null) {
                serverExtras.put("arg_ad_banner_style", optAdInfo.getAdStyle());
            }
            this.bannerAd = adapter.createBannerView(bannerAdListener);
            bannerAd.setPlatformId(this.platformId);
            // Unused bid info is passed together with serverExtras. Otherwise the extras merged by
            // addExtras are used alone.
            if (getBidInfo() != null && !getBidInfo().isLoaded()) {
                bannerAd.load(adId, style, getBidInfo(), serverExtras);
            } else {
                Map<String, Object> extras = addExtras(serverExtras);
                bannerAd.load(adId, style, extras);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Any Throwable from style lookup, creation or load is reported as load failure -2006,
            // not thrown.
            notifyLoadFailed(-2006, 0, "load banner exception, platformId = " + platformId + "error : " + ThrowableLogHelper.exception(e));
        }
    }

    @Override
    public void destroy() {
        // If release throws, the error is printed and bannerAd keeps its value. A repeat call
        // after a successful release is a no-op.
        try {
            if (this.bannerAd != null) {
                bannerAd.release();
                bannerAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
