/*
 * Wraps one native ad. startLoad builds the platform native ad through the registered adapter and
 * passes it a NativeAdAdapter wrapping this object as its listener, instead of an inline handler.
 * show posts the binding of the ad into a container and layout resource to the main thread. The
 * nativeAd field is shared by startLoad, show and destroy.
 */
package com.jalvator.ads.optActualAd.ad;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;

import app.ads.callback.AdCallback;
import app.ads.report.AdReporter;
import app.ad.adapter.AdapterRegistry;
import app.ad.adapter.PlatformAdapter;
import app.ad.platform.NativeAd2;
import app.ad.view.NativeAdBinder;
import app.sdk.AdSdkManager;
import ads.mediation.sdk.adapter.nativead.NativeAdAdapter;

import java.util.Map;

public class ActualAdNative extends ActualAd {


    public NativeAd2<?> nativeAd;
    public Handler mainHandler;

    public ActualAdNative(int platformId, String adId, AdCallback callbackListener) {
        // Passes 3 as the first ActualAd constructor argument. The handler is bound to the main
        // looper so that view binding runs on the UI thread.
        super(3, platformId, adId, callbackListener);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Always returns this. Outcomes reach showListener later through notifyShowFailed, and only
     * failures are signalled from here.
     */
    public ActualAdNative show(ViewGroup container, int resId, OptAdShowListener showListener) {
        AdReporter.reportAdRequest(getAdInfoInner(), getPositionId());

        this.showListener = showListener;
        if (nativeAd != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // getAd re-reads the field on the main thread, so a destroy that runs
                        // before this post passes null to bindNativeAd.
                        if (!NativeAdBinder.bindNativeAd(getAd(ActualAdNative.this), container, resId)) {
                            notifyShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR.getMsg());
                        }
                    } catch (Exception e) {
                        // Unlike the banner wrapper, the exception's own message is reported here
                        // rather than the enum message.
                        notifyShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_AVAILABLE.getCode(), 0, e.getMessage());
                    }
                }
            });
        } else {
            notifyShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getMsg());
        }

        return this;
    }

    public static NativeAd2 getAd(ActualAdNative actualAdNative) {
        return actualAdNative.nativeAd;
    }


    @Override
    public void startLoad(Map<String, Object> serverExtras) {

        if (!AdSdkManager.getInstance().isPlatformReady(platformId)) {
            notifyLoadFailed(-2004, 0, "load native, platform no init platformId = " + platformId);
            return;
        }

        PlatformAdapter adapter = AdapterRegistry.getAdapter(this.platformId);
        if (adapter == null) {
            notifyLoadFailed(-2007, 0, "load native, platform no find platformId = " + platformId);
            return;
        }

        // This call sits outside the try, so a Throwable from createNativeAd reaches the caller
        // instead of becoming a -2006 failure. A null result is reported with -2007, the same code
        // used for a missing adapter.
        this.nativeAd = adapter.createNativeAd(new NativeAdAdapter(this));
        if (nativeAd == null) {
            notifyLoadFailed(-2007, 0, "load native, platform no find platformId = " + platformId);
            return;
        }

        try {
            this.nativeAd.setPlatformId(platformId);
            // Unused bid info selects loadAd. Otherwise loadAdWithExtras gets the extras merged by
            // addExtras.
            if (getBidInfo() != null && !getBidInfo().isLoaded()) {
                nativeAd.loadAd(adId, getBidInfo());
            } else {
                Map<String, Object> extras = addExtras(serverExtras);
                nativeAd.loadAdWithExtras(adId, extras);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            notifyLoadFailed(-2006, 0, "load native exception, platformId = " + platformId + "error : " + ThrowableLogHelper.exception(e));
        }

    }

    @Override
    public void destroy() {
        // If release throws, the exception is printed and nativeAd is not cleared.
        try {
            if (this.nativeAd != null) {
                nativeAd.release();
                nativeAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
