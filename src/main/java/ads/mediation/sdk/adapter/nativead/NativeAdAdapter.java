/*
 * Adapts a third-party native ad's RewardEventHandler events to the ActualAdNative it wraps. Each
 * callback forwards its arguments unchanged to a single ActualAdNative method and keeps no state.
 * All event handling therefore lives in ActualAdNative, and this class only fixes which of its
 * methods each event reaches.
 */
package ads.mediation.sdk.adapter.nativead;

import app.ad.platform.RewardEventHandler;
import app.ads.revenue.AdPaid;
import com.jalvator.ads.optActualAd.ad.ActualAdNative;

/**
 * 원생 광고 프록시《第三方原生广告回调》
 */
public class NativeAdAdapter implements RewardEventHandler {
    /**
     * 원생 광고
     */
    public final ActualAdNative nativeAd;

    public NativeAdAdapter(ActualAdNative nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdCompleted() {
        nativeAd.notifyShowSuccess();
    }

    @Override
    public void onLoadFailed(AdPaid adPaid) {
        nativeAd.notifyBidWin(adPaid);
    }

    @Override
    public void onLoadError(int code, int first4Bytes, String errorMessage) {
        // The error code, first4Bytes and message are passed through as received, with no mapping.
        nativeAd.notifyLoadFailed(code, first4Bytes, errorMessage);
    }

    @Override
    public void onAdShown() {
        nativeAd.notifyClose();
    }

    @Override
    public void onAdClicked() {
        nativeAd.reportStart();
    }

    @Override
    public void onRewardEarned() {
        nativeAd.notifyStateChanged();
    }

    @Override
    public void onPriceReported(double ecpm) {
        // The eCPM is handed on exactly as the platform reported it, with no conversion.
        nativeAd.updateEcpm(ecpm);
    }

    @Override
    public void onEventCode(int code) {
        nativeAd.notifyReward(code);
    }

    @Override
    public void onShowError(int code, int first4Bytes, String errorMessage) {
        nativeAd.notifyShowFailed(code, first4Bytes, errorMessage);
    }

    @Override
    public void onAdImpression() {
        nativeAd.notifyLoadSuccess();
    }

    @Override
    public void onShowFailed(AdPaid adPaid) {
        // The AdPaid object reaches reportBidEcpm as received; this class neither reads nor
        // changes it.
        nativeAd.reportBidEcpm(adPaid);
    }

    @Override
    public void onAdClosed() {
        nativeAd.notifyClicked();
    }

}
