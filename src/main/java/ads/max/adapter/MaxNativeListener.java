/*
 * Relays MaxNativeAdLoader callbacks into the report calls of one native adapter and keeps that
 * adapter's single stored ad current. The MaxNativeAdView passed on load is not kept; rendering
 * happens later in bindView.
 */
package ads.max.adapter;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.jalvator.ads.admanager.log.AdLog;

public class MaxNativeListener extends MaxNativeAdListener {
    public final String adId;
    public final MaxNativeAdapter adApi;

    public MaxNativeListener(MaxNativeAdapter adApi, String adId) {
        this.adApi = adApi;
        this.adId = adId;
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, MaxAd ad) {
        AdLog.d("third", "[Max] [原生] 加载成功，adId：" + adId);
        if(ad!=null) {
            // Revenue times 1000, e.g. 0.002 reports 2.0.
            adApi.reportPrice(ad.getRevenue() * 1000.0);
        }
        // Release the previously loaded ad before keeping the new one.
        if (MaxNativeAdapter.getNativeAd(adApi) != null && MaxNativeAdapter.getNativeAdLoader(adApi) != null) {
            MaxNativeAdapter.getNativeAdLoader(adApi).destroy(MaxNativeAdapter.getNativeAd(adApi));
        }
        // Stored even when ad is null, and then bindView returns false.
        MaxNativeAdapter.setNativeAd(adApi, ad);
        adApi.reportCompleted();
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        // Null errors are dropped; the message is the fixed text failedToReceiveAd.
        if (error != null) {
            int code = error.getCode();
            AdLog.d("third", "[Max] [原生] 加载失败，adId：" + adId + " code：" + error.getCode() + " message：" + "failedToReceiveAd");
            adApi.reportLoadError(-1001, code, "failedToReceiveAd");
        }

    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
        AdLog.d("third", "[Max] [原生] 点击，adId：" + adId);
        // Clicks go to reportClosed, as in the other formats.
        adApi.reportClosed();
    }
}
