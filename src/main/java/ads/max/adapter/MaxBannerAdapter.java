/*
 * Loads and shows an AppLovin MAX banner or MREC view. load builds the MaxAdView as a TaskExecutor
 * task and attaches MaxBannerRevenueListener and MaxBannerListener, which read this adapter's
 * state back through the static accessors. The loaded flag is shared with MaxBannerListener: load
 * clears it and show sets it. While it is false, the listener stops auto-refresh and skips display
 * reports.
 */
package ads.max.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdsBanner;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.task.TaskExecutor;

import java.util.Map;

public class MaxBannerAdapter extends AdsBanner<MaxAdView> {

    public MaxAdView bannerView;

    public String adId = "";

    public boolean loaded = false;

    public MaxBannerAdapter(AdEventHandler adEventListener) {
        super(adEventListener);
    }

    public static boolean isLoaded(MaxBannerAdapter adapter) {
        return adapter.loaded;
    }

    public static MaxAdView getBannerView(MaxBannerAdapter adapter) {
        return adapter.bannerView;
    }

    @Override
    public void load(String adId,int maxShowTimeOut,BidResponse2 bidResponse2, Map<String, Object> extraParams) {

    }

    @Override
    public void release() {
        if (bannerView != null) {
            bannerView.stopAutoRefresh();
            bannerView.destroy();
            bannerView = null;
            loaded = false;
        }
    }


    @Override
    public void load(String adId, int maxShowTimeOut, Map<String, Object> extraParams) {
        this.adId = adId;
        AdLog.d("third", "[Max] [Banner] 开始加载，adId：" + adId);
        // Creation runs as a task, so bannerView can still be null right after load returns, and a
        // show in that gap returns false.
        TaskExecutor.getInstance().execute(
                () -> {
                    loaded = false;
                    // The value 1002 in maxShowTimeOut selects MREC; any other value gives a
                    // standard banner.
                    MaxAdFormat maxAdFormat = (maxShowTimeOut == 1002) ? MaxAdFormat.MREC : MaxAdFormat.BANNER;
                    Context applicationContext = AdConfig2.getInstance().getApplicationContext();
                    bannerView = new MaxAdView(adId, maxAdFormat, applicationContext);
                    bannerView.setRevenueListener(new MaxBannerRevenueListener(this));
                    bannerView.setListener(new MaxBannerListener(this, adId));
                    if (extraParams!=null) {
                        try {
                            String bid=(String) extraParams.get("arg_cpm_for_floor");
                            bannerView.setExtraParameter("jC7Fp", bid);
                        }catch (Exception ignored){}
                    }
                    // The listener stops refresh for loads that land before show, and show
                    // restarts it.
                    bannerView.setExtraParameter("ad_refresh_seconds", "45");
                    bannerView.loadAd();
                }
        );

    }

    @Override
    public boolean show(ViewGroup viewGroup) {
        AdLog.d("third", "[Max] [Banner] 开始调用show，adId：" + adId);
        // Set before the null check, so the flag is true after any show call, even one that
        // returns false.
        loaded = true;
        if (bannerView != null) {
            AdLog.d("third", "[Max] [Banner] 开始show，adId：" + adId);
            // Clears the container so only this banner stays in it.
            viewGroup.removeAllViews();
            int width = ViewGroup.LayoutParams.MATCH_PARENT;

            // Fixed height: 250dp for MREC, 50dp for a banner.
            int heightDp = bannerView.getAdFormat() == MaxAdFormat.MREC ? 250 : 50;
            // Converts dp to pixels for this screen, e.g. 50dp at density 3.0 is 150px; the width
            // always fills the parent.
            int heightPx = AppLovinSdkUtils.dpToPx(viewGroup.getContext(), heightDp);
            viewGroup.addView(bannerView, new ViewGroup.LayoutParams(width, heightPx));
            bannerView.setVisibility(View.VISIBLE);
            bannerView.startAutoRefresh();
            reportImpression();
            reportShowFailed();
            return true;
        }
        return false;


    }


}
