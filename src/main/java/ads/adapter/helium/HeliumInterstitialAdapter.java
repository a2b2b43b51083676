/*
 * Loads and shows Helium interstitial ads. loadAdWithExtras runs its platform checks and ad
 * creation on TaskExecutor and gives a HeliumInterstitialListener the adapter, id and platform.
 * That listener reports results back and, through removeLoadedAd, unregisters the id on close.
 * show and release act on the single interstitialAd field, which each load replaces.
 */
package ads.adapter.helium;

import com.chartboost.heliumsdk.ad.HeliumInterstitialAd;
import com.jalvator.ads.adapter.helium.HeliumPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.bid.BidResponse2;
import app.sdk.AdPlatformManager;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AdPlatform;
import app.ad.platform.InterstitialAd2;
import app.task.TaskExecutor;

import java.util.Map;

public class HeliumInterstitialAdapter extends InterstitialAd2<HeliumInterstitialAd> {

    /**
     * Prefix the listener joins to SDK show-error messages, giving text such as "i | message".
     */
    public static final String INTERSTITIAL_KEY = "i";

    public HeliumInterstitialAd interstitialAd;
    public String adId = "";

    public HeliumInterstitialAdapter(AdEventHandler eventHandler) {
        super(eventHandler);
    }

    @Override
    public void loadAd(String s, BidResponse2 bidResponse) {

    }

    @Override
    public void loadAdWithExtras(String adId, Map<String, Object> map) {
        // Set before the task runs so that show logs and release use the requested id.
        this.adId = adId;
        TaskExecutor.getInstance().execute(() -> {
            AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.HELIUM);

            if (!(adPlatform instanceof HeliumPlatform)) {
                reportLoadError(-2006, 0, "load interstitial exception, platformId = 24error : adPlatform error adId : " + adId);
                return;
            }

            HeliumPlatform platform = (HeliumPlatform) adPlatform;
            // Refuses, with -2009, a repeat load of an id the platform still lists as loaded from
            // an earlier successful cache; a null or non-Helium platform gives -2006 above.
            if (platform.hasLoadedAdId(adId)) {
                reportLoadError(-2009, 0, "load interstitial exception, platformId = 24error : ad has loaded adId : " + adId);
                return;
            }
            AdLog.d("third", "[Helium] [插页] 开始加载，adId：" + adId);

            interstitialAd = new HeliumInterstitialAd(adId, new HeliumInterstitialListener(this, adId, platform));
            interstitialAd.clearLoaded();
            interstitialAd.load();
        });

    }

    @Override
    public boolean show(final ShadowActivity activity) {

        AdLog.d("third", "[Helium] [插页] 开始调用show，adId：" + adId);
        if (interstitialAd != null && interstitialAd.readyToShow()) {
            AdLog.d("third", "[Helium] [插页] 开始show，adId：" + adId);
            // The ad is captured so the deferred task shows it only if interstitialAd is still
            // that object; a release or newer load in between makes the task skip it.
            final HeliumInterstitialAd ad = interstitialAd;
            TaskExecutor.getInstance().execute(() -> {
                if (interstitialAd == ad) {
                    ad.show();
                }
            });
            // True means only that the show was queued; success or failure arrives later in the
            // listener's didShow.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void release() {
        if (interstitialAd != null) {
            interstitialAd.clearLoaded();
            interstitialAd.destroy();
            interstitialAd = null;
        }

        // Runs even without an ad object, so the last requested id is unregistered whenever the
        // Helium platform is present.
        removeLoadedAdId();
    }

    /**
     * Static entry point the listener uses to unregister the adapter's current id on close.
     */
    public static void removeLoadedAd(HeliumInterstitialAdapter adapter) {
        adapter.removeLoadedAdId();
    }

    public final void removeLoadedAdId() {
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.HELIUM);
        if (adPlatform instanceof HeliumPlatform) {
            HeliumPlatform platform = (HeliumPlatform) adPlatform;
            platform.removeLoadedAdId(adId);
        }
    }


    public static String getInterstitialKey() {
        return INTERSTITIAL_KEY;
    }
}
