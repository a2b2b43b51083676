/*
 * Loader for banner ads. It builds an ActualAdBanner from the configured platform id, ad id and
 * banner size. The ad gets the adapter returned by createCallback, which in AdLoader2 is the
 * extended Callback. This is the only loader here that obtains its adapter through that method.
 */
package app.ads.loader2;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAdBanner;

import java.util.UUID;

import ad.callback.AdEventListener;

public class BannerAdLoader2 extends BaseAdLoader<ActualAdBanner> {

    @Override
    public ActualAdBanner createActualAd(OptAdInfoInner adInfo) {
        return new ActualAdBanner(adInfo.getPlatformId(), adInfo.getAdId(), adInfo.getBannerSize(), createCallback());
    }

    public BannerAdLoader2(Context context, long id, String placement, String scene,
                           OptAdInfoInner adInfo, UUID requestId, AdEventListener listener) {
        super(context, id, placement, scene, adInfo, requestId, listener);
        if (adInfo != null) {
            // Return value is ignored.
            adInfo.getBannerSize();
        }
    }
}
