/*
 * Loads AppLovin MAX native ads and renders the loaded one into a NativeAdView. loadAdWithExtras
 * creates a MaxNativeAdLoader as a TaskExecutor task, with MaxNativeRevenueListener and
 * MaxNativeListener attached. The listener stores each loaded ad in nativeAd through the static
 * accessors, and bindView later renders that ad with the same loader. release destroys the ad and
 * then the loader.
 */
package ads.max.adapter;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.nativeadrender.NativeAdView;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.NativeAd2;
import app.ad.platform.RewardEventHandler;
import app.task.TaskExecutor;

import java.util.Map;

public class MaxNativeAdapter extends NativeAd2<MaxAd> {

    /**
     * Set only by MaxNativeListener when a load succeeds; null before that and after release.
     */
    public MaxAd nativeAd;

    public String adId = "";
    public MaxNativeAdLoader nativeAdLoader;

    public MaxNativeAdapter(RewardEventHandler rewardEventHandler) {
        super(rewardEventHandler);
    }

    @Override
    public void loadAd(String adId, BidResponse2 bidResponse2) {

    }

    @Override
    public void release() {
        // The loader must be present. The ad is released when loaded, then the loader is
        // destroyed.
        if (nativeAdLoader == null) {
            return;
        }
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
            nativeAd = null;
        }
        nativeAdLoader.destroy();
        nativeAdLoader = null;
    }

    @Override
    public void loadAdWithExtras(String adId, Map<String, Object> extraParams) {
        this.adId = adId;
        AdLog.d("third", "[Max] [原生] 开始加载，adId：" + adId);
        // Runs as a task, so nativeAdLoader may still be null when this method returns, and a
        // release before the task runs does nothing.
        TaskExecutor.getInstance().execute(
                () -> {

                    Context applicationContext = AdConfig2.getInstance().getApplicationContext();
                    nativeAdLoader = new MaxNativeAdLoader(adId, applicationContext);
                    nativeAdLoader.setRevenueListener(new MaxNativeRevenueListener(this));
                    nativeAdLoader.setNativeAdListener(new MaxNativeListener(this, adId));
                    if (extraParams!=null) {
                        try {
                            String bid=(String) extraParams.get("arg_cpm_for_floor");
                            nativeAdLoader.setExtraParameter("jC7Fp", bid);
                        }catch (Exception ignored){}
                    }
                    nativeAdLoader.loadAd();

                }
        );


    }

    @Override
    public boolean bindView(NativeAdView nativeAdView) {
        AdLog.d("third", "[Max] [原生] 开始调用show，adId：" + adId);
        // Any missing piece, including an ad that has not loaded yet, yields false with no report.
        if ((null == nativeAdView) ||
                (nativeAdView.getContext() == null) ||
                (nativeAd == null)) {
            return false;
        }
        AdLog.d("third", "[Max] [原生] 开始show，adId：" + adId);
        // A new renderer on each call, given the same loader that loaded the ad.
        MaxNativeAdRenderer adRenderer = new MaxNativeAdRenderer(nativeAdLoader, nativeAd);
        boolean adWrapper = adRenderer.renderAd(nativeAdView);
        // The impression is reported here, on a successful render, not from an SDK callback.
        if (adWrapper) {
            AdLog.d("third", "[Max] [原生] 直接回调show成功，adId：" + adId);
            reportImpression();
            reportShowFailed();
        }
        return adWrapper;
    }

    public static MaxAd getNativeAd(MaxNativeAdapter adapter) {
        return adapter.nativeAd;
    }

    /**
     * Returns the ad it set, so the caller can assign and use it in one step.
     */
    public static MaxAd setNativeAd(MaxNativeAdapter adapter, MaxAd nativeAd) {
        adapter.nativeAd = nativeAd;
        return nativeAd;
    }

    public static MaxNativeAdLoader getNativeAdLoader(MaxNativeAdapter adapter) {
        return adapter.nativeAdLoader;
    }
}
