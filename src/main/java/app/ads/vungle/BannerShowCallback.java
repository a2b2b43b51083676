/*
 * Play listener for the bidding banner view: it reports impressions, clicks and show errors to the
 * owning VungleBannerAd and frees the owner's loaded id when playback starts or ends.
 */
package app.ads.vungle;

import com.jalvator.ads.admanager.log.AdLog;
import com.vungle.warren.error.VungleException;

import com.vungle.warren.PlayAdCallback;

public class BannerShowCallback implements PlayAdCallback {
    public final VungleBannerAd owner;
    /**
     * Captured at construction and used only in log lines.
     */
    public final String adId;

    public BannerShowCallback(VungleBannerAd vungleBannerAd, String adId) {
        owner = vungleBannerAd;
        this.adId = adId;
    }

    @Override
    public void onAdStart(String placementReferenceId) {
        AdLog.d("third",   "[Vungle] [Banner] " + "show成功，adId：" + adId);
        owner.reportImpression();
        // Freeing happens here and in both onAdEnd overloads. resetAd frees the owner's current
        // adId, not the one captured here.
        VungleBannerAd.resetAd(owner);
        owner.reportShowFailed();
    }

    @Override
    public void creativeId(String placementReferenceId) {

    }

    @Override
    public void onAdClick(String placementReferenceId) {
        AdLog.d("third",   "[Vungle] [Banner] " + "点击，adId：" + adId);
        owner.reportClosed();
    }

    @Override
    public void onAdEnd(String placementReferenceId) {
        VungleBannerAd.resetAd(owner);
    }

    @Override
    public void onAdEnd(String placementReferenceId, boolean completed, boolean isCTAClicked) {
        VungleBannerAd.resetAd(owner);
    }

    @Override
    public void onError(String placementReferenceId, VungleException exception) {
        AdLog.d("third",   "[Vungle] [Banner] " + "show失败，adId：" + adId + " code：" + exception.getExceptionCode() + " message：" + exception.getLocalizedMessage());
        // Show errors use -4002 with the Vungle exception code; unlike onAdStart and onAdEnd, this
        // path leaves the loaded id in place.
        owner.reportShowError(-4002, exception.getExceptionCode(), exception.getLocalizedMessage());
    }

    @Override
    public void onAdLeftApplication(String placementReferenceId) {

    }

    @Override
    public void onAdRewarded(String placementReferenceId) {

    }

    @Override
    public void onAdViewed(String placementReferenceId) {

    }
}
