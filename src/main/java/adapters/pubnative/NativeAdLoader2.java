/*
 * Requests a HyBid native ad and keeps it for binding. loadAdWithExtras starts requestAd, whose
 * listener stores the returned ad and reports its price and completion, or maps a failure to
 * reportLoadError. bindView then wraps the stored ad in a NativeAdBinder tied to this loader.
 * release stops tracking and drops the ad.
 */
package adapters.pubnative;

import com.jalvator.ads.adapter.pubnative.PubNativeError;
import com.jalvator.ads.optActualAd.nativeadrender.NativeAdView;

import app.ad.bid.BidResponse2;
import app.ad.platform.NativeAd2;
import app.ad.platform.RewardEventHandler;

import java.util.Map;

import net.pubnative.lite.sdk.models.NativeAd;
import net.pubnative.lite.sdk.request.HyBidNativeAdRequest;
import net.pubnative.lite.sdk.utils.PrebidUtils;

public class NativeAdLoader2 extends NativeAd2<NativeAd> {

    /**
     * Set by onRequestSuccess and cleared by release; bindView returns false while it is null.
     */
    public NativeAd nativeAd;

    public NativeAdLoader2(RewardEventHandler adListener) {
        super(adListener);
    }

    @Override
    public void loadAd(String location, BidResponse2 bidResponse2) {

    }

    @Override
    public void loadAdWithExtras(String location, Map<String, Object> params) {
        // params is not used; only the location is forwarded as the request id.
        requestAd(location);
    }

    @Override
    public void release() {
        // Exceptions from stopTracking are printed instead of thrown, and in that case nativeAd
        // stays set.
        try {
            if(nativeAd!=null){
                nativeAd.stopTracking();

                nativeAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean bindView(NativeAdView nativeAdView) {
        // The base bindView runs first; its result is not used, and the outcome comes only from
        // the binder.
        super.bindView(nativeAdView);
        if (nativeAdView != null && nativeAdView.getContext() != null) {
            if (nativeAd != null) {
                // binder.bindView's result is passed on, so true means the ad was bound to the
                // view.
                NativeAdBinder binder = new NativeAdBinder(nativeAd,this);
                return binder.bindView(nativeAdView);
            }
        }
        return false;
    }

    public final void requestAd(String loadId) {
        new HyBidNativeAdRequest().load(loadId, new HyBidNativeAdRequest.RequestListener() {
            @Override
            public void onRequestFail(Throwable throwable) {
               if (throwable == null) {
                    return;
                }
                // Here the message is always the enum's toString, even for OTHER_ERROR. A null
                // throwable or a null mapping reports nothing.
                PubNativeError error = PubNativeError.throwableToError(throwable);
                if (error != null) {
                    reportLoadError(-1001, error.ordinal(), error.toString());
                }
            }

            @Override
            public void onRequestSuccess(NativeAd nativeAd) {
                // The ad is stored before price and completion are reported, so it is already set
                // when reportCompleted runs.
                NativeAdLoader2.this.nativeAd = nativeAd;
                if (NativeAdLoader2.this.nativeAd != null  && NativeAdLoader2.this.nativeAd.getBidPoints() != null) {
                    String max = PrebidUtils.getBidFromPoints(NativeAdLoader2.this.nativeAd.getBidPoints(),PrebidUtils.KeywordMode.THREE_DECIMALS);
                    reportPrice(Double.parseDouble(max));
                }
                reportCompleted();

            }
        });
    }

}
