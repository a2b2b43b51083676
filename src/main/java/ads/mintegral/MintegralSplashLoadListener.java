/*
 * Passes splash load results from the Mintegral SDK to a MintegralAppOpenAd and keeps the
 * platform's loaded-ID set in step. On success it adds the ID and then reports completion. On
 * failure it clears the ID and reports a load error with code -1001, SDK code -1, and the message
 * and request type.
 */
package ads.mintegral;

import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.jalvator.ads.adapter.mintegral.MintegralAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;

import app.sdk.AdPlatformManager;
import app.ad.platform.AdPlatform;

public class MintegralSplashLoadListener implements MBSplashLoadListener {

    public final MintegralAppOpenAd appOpenAd;
    public final String adId;

    public MintegralSplashLoadListener(MintegralAppOpenAd appOpenAd, String adId) {
        this.appOpenAd = appOpenAd;
        this.adId = adId;
    }

    @Override
    public void onLoadFailed(MBridgeIds mBridgeIds, String message, int requestType) {
        // Clearing the ID first lets a retry of the same ID pass the duplicate check in load.
        MintegralAppOpenAd.clearLoadedAd(appOpenAd);
        AdLog.d("third",
            "[Mtg] [开屏] 加载失败，adId：" + adId + " code：-1001 message："
                + message);
        appOpenAd.reportLoadError(-1001, -1, "msg : " + message + " | reqType : " + requestType);
    }

    @Override
    public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean isSupport) {

    }

    @Override
    public void onLoadSuccessed(MBridgeIds mBridgeIds, int reqType) {
        AdPlatform adPlatform = AdPlatformManager.getInstance()
            .getPlatform(AdPlatFormId.MINTEGRAL);
        // If the platform is missing, the ID is not recorded but completion is still reported.
        if (adPlatform instanceof MintegralAdPlatform) {
            ((MintegralAdPlatform) adPlatform).addLoadedAdId(adId);
        }
        AdLog.d("third", "[Mtg] [开屏] 加载成功，adId：" + adId);
        appOpenAd.reportCompleted();
    }
}
