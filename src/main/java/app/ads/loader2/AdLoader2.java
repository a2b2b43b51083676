/*
 * Base for loaders that each wrap one ActualAd for a configured placement and relay its events to
 * an AdEventListener. The constructor stores the identity fields and asks the subclass for the ad
 * through createActualAd. It then binds the load id, placement, scene and info to the ad and sets
 * its expiry. load looks up and initializes the ad's platform and loads the ad only once
 * initialization succeeds. Each failure path calls forwardError and reports a failed bid result.
 * getEcpm falls back to the configured weight eCPM until a positive value is set.
 */
package app.ads.loader2;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;

import java.util.Map;
import java.util.UUID;

import ad.callback.AdEventListener;
import app.ad.platform.AdPlatform;
import app.ads.callback.ExtendedAdCallback;
import app.ads.callback.InitCallback;
import app.ads.callback.InitError;
import app.ads.report.AdReporter;
import app.sdk.AdPlatformManager;

public abstract class AdLoader2<T extends ActualAd> {
    public final long loadId;
    public final String scene;
    public final String placement;
    public final OptAdInfoInner adInfo;
    public UUID requestId;
    /**
     * Public and mutable; every relay path checks it for null on each event.
     */
    public AdEventListener listener;

    public final T actualAd;
    /**
     * -1 means no value yet; getEcpm treats anything below 1e-10 as unset.
     */
    public double ecpm = -1;
    public boolean reported = false;

    public AdLoader2(Context context, long id, String placement, String scene, OptAdInfoInner adInfo, UUID requestId, AdEventListener listener) {
        this.loadId = id;
        this.placement = placement;
        this.scene = scene;
        this.adInfo = adInfo;
        this.listener = listener;

        // Runs before any subclass constructor body but after listener and adInfo are assigned, so
        // an adapter given this can read them later; requestId is still unset here, and adInfo
        // must be non-null.
        this.actualAd = createActualAd(adInfo);
        if (this.actualAd != null) {
            this.actualAd.bindAdInfo(id, placement, scene, adInfo);
            // Example: an expired time of 30 becomes 30000 after scaling by 1000.
            this.actualAd.setExpireTime(adInfo.getAdExpiredTime() * 1000L);
        }

        this.requestId = requestId;
    }

    public abstract T createActualAd(OptAdInfoInner adInfo);

    public ExtendedAdCallback createCallback() {
        return new Callback(this);
    }

    public void load(Map<String, Object> params) {
        AdPlatform platform = AdPlatformManager.getInstance().getPlatform(adInfo.getPlatformId());
        if (platform != null) {
            platform.init(new InitCallback() {
                @Override
                public void onInitSuccess(int platform) {
                    // params is captured by the callback and used only once initialization reports
                    // success.
                    actualAd.load(params);
                }

                @Override
                public void onInitFailure(int platform, InitError error) {
                    // The platform's own error code becomes reasonCode and its message is
                    // forwarded; -2007 is passed as the code.
                    forwardError(adInfo.getAdType(), -2007, error.getErrorCode(), error.getErrorMessage());
                    AdReporter.reportAdBidResult(adInfo, 0L, false);
                }
            });
        } else {
            // With no platform registered for the id, the error forwarded carries the
            // not-supported code and message.
            int code = OptAdErrorEnum.ERROR_INIT_PLATFORM_APPLICATION.getCode();
            OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_INIT_PLATFORM_APPLICATION;
            if (platform == null) {
                AdLog.d("framework", "loadAd 平台不支持");
                errorEnum = OptAdErrorEnum.ERROR_INIT_PLATFORM_NOT_SUPPORTED;
                code = OptAdErrorEnum.ERROR_INIT_PLATFORM_NOT_SUPPORTED.getCode();
            }
            forwardError(adInfo.getAdType(), code, 0, errorEnum.getMsg());
            AdReporter.reportAdBidResult(adInfo, 0L, false);
        }
    }

    public final void forwardError(int adType, int code, int reasonCode, String message) {
        if (listener != null) {
            // Reports under the loader's scene; does nothing while no listener is set.
            listener.reportFailure(adType, code, reasonCode, message, scene);
        }
    }

    public final void notifyAdLoaded(int adPlatform, int adType, ActualAd ad) {
        if (listener != null) {
            // The loader's own scene and adInfo are sent, not any info carried by the ad.
            listener.onAdClicked(adPlatform, scene, adInfo, ad);
        }
    }

    public double getEcpm() {
        // Example: the default -1, or 0, returns adInfo.getWeightEcpm() (0 without adInfo); a set
        // value of 2.5 is returned as is.
        if (ecpm < 0.0000000001) {
            if (adInfo == null) {
                return 0;
            } else {
                return adInfo.getWeightEcpm();
            }
        } else {
            return ecpm;
        }
    }

}
