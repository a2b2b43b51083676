/*
 * Turns each banner revenue callback into an AdPaid with revenue times 1000 and last argument 1,
 * and passes it to both reportShowFailed and reportLoadFailure; a null ad reports nothing.
 */
package ads.max.adapter;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import app.ads.revenue.AdPaid;

public class MaxBannerRevenueListener implements MaxAdRevenueListener {

    public final MaxBannerAdapter adApi;

    public MaxBannerRevenueListener(MaxBannerAdapter adApi) {
        this.adApi = adApi;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        if(ad!=null) {
            AdPaid adPaid=new AdPaid(ad.getRevenue() * 1000.0, "USD", 1, "", 1);
            adApi.reportShowFailed(adPaid);
            adApi.reportLoadFailure(adPaid);
        }
    }
}
