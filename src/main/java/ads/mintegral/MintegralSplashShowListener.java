/*
 * Passes splash display events from the Mintegral SDK to a MintegralAppOpenAd. Show success and
 * show failure both clear the loaded ID, so the same ID can be loaded again. Dismissal and the end
 * of zoom-out play hide the ad container. A click is passed on through reportClosed, and tick and
 * zoom-out start are ignored.
 */
package ads.mintegral;

import android.view.View;

import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.jalvator.ads.admanager.log.AdLog;

public class MintegralSplashShowListener implements MBSplashShowListener {

    public final MintegralAppOpenAd appOpenAd;
    public final String adId;

    public MintegralSplashShowListener(MintegralAppOpenAd appOpenAd, String adId) {
        this.appOpenAd = appOpenAd;
        this.adId = adId;
    }

    @Override
    public void onAdTick(MBridgeIds mBridgeIds, long l) {

    }

    @Override
    public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {

    }

    @Override
    public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {
        // The container is read without a null check, so show must have set it before this
        // callback arrives.
        MintegralAppOpenAd.getContainer(appOpenAd).setVisibility(View.GONE);
    }

    @Override
    public void onDismiss(MBridgeIds mBridgeIds, int reason) {
        AdLog.d("third", "[Mtg] [开屏] 关闭，adId：" + adId);
        // The container is hidden before reportShown is called.
        MintegralAppOpenAd.hideAdContainer(appOpenAd);
        appOpenAd.reportShown();
    }

    @Override
    public void onShowFailed(MBridgeIds mBridgeIds, String message) {
        MintegralAppOpenAd.clearLoadedAd(appOpenAd);
        AdLog.d("third",
            "[Mtg] [开屏] 加载失败，adId：" + adId + " code：-4002 message："
                + message);
        // Reported with code -4002 and 0 as the SDK code, since this callback supplies only a
        // message.
        appOpenAd.reportShowError(-4002, 0, MintegralAppOpenAd.getTag() + " | msg : " + message);
    }

    @Override
    public void onShowSuccessed(MBridgeIds mBridgeIds) {
        MintegralAppOpenAd.clearLoadedAd(appOpenAd);
        AdLog.d("third", "[Mtg] [开屏] show成功，adId：" + adId);
        appOpenAd.reportImpression();
        appOpenAd.reportShowFailed();
    }

    @Override
    public void onAdClicked(MBridgeIds mBridgeIds) {
        AdLog.d("third", "[Mtg] [开屏] 点击，adId：" + adId);
        appOpenAd.reportClosed();
    }
}
