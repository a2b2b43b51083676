/*
 * Turns each native revenue callback into an AdPaid with revenue times 1000 and last argument 3,
 * passed to both reportShowFailed and reportLoadFailure; a null ad reports nothing.
 */
package ads.max.adapter;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import app.ads.revenue.AdPaid;

public class MaxNativeRevenueListener implements MaxAdRevenueListener {

    public final MaxNativeAdapter adApi;

    public MaxNativeRevenueListener(MaxNativeAdapter adApi) {
        this.adApi = adApi;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        if(ad!=null) {
            AdPaid adPaid =new AdPaid(ad.getRevenue() * 1000.0, "USD", 1, "", 3);
            adApi.reportShowFailed(adPaid);
            adApi.reportLoadFailure(adPaid);
        }
    }
}
