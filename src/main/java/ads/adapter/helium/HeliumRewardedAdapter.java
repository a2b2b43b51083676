/*
 * Loads and shows Helium rewarded ads with the same flow as the interstitial adapter. Platform
 * checks run in the background, each load creates a HeliumRewardedListener that reports results
 * and manages the platform's loaded-id registry, and show and release act on a single rewardedAd
 * field.
 */
package ads.adapter.helium;

import com.chartboost.heliumsdk.ad.HeliumRewardedAd;
import com.jalvator.ads.adapter.helium.HeliumPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.bid.BidResponse2;
import app.sdk.AdPlatformManager;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AdPlatform;
import app.ad.platform.RewardedAd2;
import app.task.TaskExecutor;

import java.util.Map;

public class HeliumRewardedAdapter extends RewardedAd2<HeliumRewardedAd> {


    /**
     * Prefix for show-error messages, giving text such as "k | message".
     */
    public static final String REWARDED_KEY = "k";

    public HeliumRewardedAd rewardedAd;
    public String adId = "";

    public HeliumRewardedAdapter(AdEventHandler listener) {
        super(listener);
    }

    @Override
    public void loadAdWithExtras(String adId, Map<String, Object> map) {
        // Stored synchronously so that release and the listener's close handling use this id even
        // before the task runs.
        this.adId = adId;
        TaskExecutor.getInstance().execute(() -> {
            AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.HELIUM);

            if (!(adPlatform instanceof HeliumPlatform)) {
                reportLoadError(-2006, 0, "load interstitial exception, platformId = 24error : adPlatform error adId : " + adId);
                return;
            }

            HeliumPlatform platform = (HeliumPlatform) adPlatform;
            // Rejected with -2009 while the platform still lists this id from an earlier
            // successful cache; a null or non-Helium platform gives -2006 above.
            if (platform.hasLoadedAdId(adId)) {
                reportLoadError(-2009, 0, "load interstitial exception, platformId = 24error : ad has loaded adId : " + adId);
                return;
            }
            AdLog.d("third", "[Helium] [激励] 开始加载，adId：" + adId);

            rewardedAd = new HeliumRewardedAd(adId, new HeliumRewardedListener(this, adId, platform));
            rewardedAd.clearLoaded();
            rewardedAd.load();
        });
    }

    @Override
    public boolean show(final ShadowActivity activity) {
        AdLog.d("third", "[Helium] [激励] 开始调用show，adId：" + adId);
        if (rewardedAd != null && rewardedAd.readyToShow()) {
            AdLog.d("third", "[Helium] [激励] 开始show，adId：" + adId);
            TaskExecutor.getInstance().execute(() -> {
                // The field is read when the task runs, not at the readiness check. A release in
                // between leaves null and skips the show, while a newer load would show the newer
                // ad.
                HeliumRewardedAd ad = rewardedAd;
                if (ad != null) {
                    ad.show();
                }
            });
            // True means only that the show was queued.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void release() {
        if (rewardedAd != null) {
            rewardedAd.clearLoaded();
            rewardedAd.destroy();
            rewardedAd = null;
        }

        // Unregisters the last requested id even when no ad object exists.
        removeLoadedAdId();
    }

    /**
     * Used by HeliumRewardedListener on close.
     */
    public static void removeLoadedAd(HeliumRewardedAdapter adapter) {
        adapter.removeLoadedAdId();
    }

    public final void removeLoadedAdId() {
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.HELIUM);
        if (adPlatform instanceof HeliumPlatform) {
            HeliumPlatform platform = (HeliumPlatform) adPlatform;
            platform.removeLoadedAdId(adId);
        }
    }

    @Override
    public void loadAd(String s, BidResponse2 bidResponse) {

    }

    public static String getRewardedKey() {
        return REWARDED_KEY;
    }
}
