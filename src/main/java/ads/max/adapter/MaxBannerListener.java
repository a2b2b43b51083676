/*
 * Relays MaxAdView callbacks for one banner adapter into its report calls, tagging logs with the
 * ad unit id given at construction. It reads the adapter's loaded flag and view through
 * MaxBannerAdapter's static accessors, so its behavior depends on whether show has already run.
 */
package ads.max.adapter;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.jalvator.ads.admanager.log.AdLog;

public class MaxBannerListener implements MaxAdViewAdListener {

    public final String adId;
    public final MaxBannerAdapter adApi;

    public MaxBannerListener(MaxBannerAdapter adApi, String adId) {
        this.adApi = adApi;
        this.adId = adId;
    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        AdLog.d("third", "[Max] [Banner] 加载成功，adId：" + adId);
        if(ad!=null) {
            // Price is the SDK revenue times 1000, e.g. 0.001 reports 1.0.
            adApi.reportPrice(ad.getRevenue() * 1000.0);
        }
        if (!MaxBannerAdapter.isLoaded(adApi)) { // 如果没有调用show的话，关闭自动刷新
            MaxBannerAdapter.getBannerView(adApi).stopAutoRefresh();
        }
        adApi.reportCompleted();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Displays count only after show; show itself also reports an impression.
        if (MaxBannerAdapter.isLoaded(adApi)) {
            AdLog.d("third", "[Max] [Banner] show成功，adId：" + adId);
            adApi.reportImpression();
            adApi.reportShowFailed();
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AdLog.d("third", "[Max] [Banner] 点击，adId：" + adId);
        adApi.reportClosed();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // A null error is ignored; the text sent carries the fixed message plus the unit id, e.g.
        // failedToReceiveAd:adId:abc.
        if (error != null) {
            AdLog.d("third", "[Max] [Banner] 加载失败，adId：" + adId + " code：" + error.getCode() + " message：" + "failedToReceiveAd");
            adApi.reportLoadError(-1001, error.getCode(), "failedToReceiveAd:adId:" + adId);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
